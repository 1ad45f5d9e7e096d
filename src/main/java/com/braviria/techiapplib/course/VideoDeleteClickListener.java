/*
 * Forwards every click, whatever view it comes from, to showDeleteDialog on the AddVideoActivity
 * supplied at construction.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class VideoDeleteClickListener implements View.OnClickListener {
    final AddVideoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showDeleteDialog();
    }

    VideoDeleteClickListener(AddVideoActivity addVideoActivity) {
        this.activity = addVideoActivity;
    }
}
