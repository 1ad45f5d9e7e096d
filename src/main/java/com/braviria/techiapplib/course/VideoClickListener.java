package com.braviria.techiapplib.course;

import android.view.View;

final class VideoClickListener implements View.OnClickListener {
    final AddVideoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showDeleteDialog();
    }

    VideoClickListener(AddVideoActivity addVideoActivity) {
        this.activity = addVideoActivity;
    }
}
