/*
 * When a video save task succeeds, confirms with a short toast, dismisses the progress dialog and
 * closes the activity; the task's Void result carries nothing to read.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class VideoSavedListener implements OnSuccessListener<Void> {
    final AddVideoActivity activity;

    VideoSavedListener(AddVideoActivity addVideoActivity) {
        this.activity = addVideoActivity;
    }

    @Override
    public final void onSuccess(Void voidR) {
        Toast.makeText(this.activity, "Your Video Saved Successfully", Toast.LENGTH_SHORT).show();
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }
}
