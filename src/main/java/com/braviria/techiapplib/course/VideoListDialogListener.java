package com.braviria.techiapplib.course;

import android.content.DialogInterface;

import com.braviria.techiapplib.models.pdf.VideoModel;

final class VideoListDialogListener implements DialogInterface.OnClickListener {
    final VideoListActivity activity;
    final VideoModel model;


    /**
     * Option 0 passes the YouTube id to openVideoActivity. Option 1 passes the video model to
     * editVideoActivity. Other indexes do nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.activity.openVideoActivity(this.model.getYoutubeVideoId());
        } else if (which == 1) {
            this.activity.editVideoActivity(this.model);
        }

    }

    VideoListDialogListener(VideoListActivity activity, VideoModel model) {
        this.activity = activity;
        this.model = model;
    }
}
