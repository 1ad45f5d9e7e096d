/*
 * Dialog button listener that calls the activity's deleteVideoModel whatever the button index, so
 * any button it is set on deletes the video.
 */
package com.braviria.techiapplib.course;

import android.content.DialogInterface;

final class VideoDialogClickListener implements DialogInterface.OnClickListener {
    final AddVideoActivity activity;

    VideoDialogClickListener(AddVideoActivity addVideoActivity) {
        this.activity = addVideoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteVideoModel();
    }
}
