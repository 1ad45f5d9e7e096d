/*
 * Lets an on-screen back control in VideoListActivity act like the system back key, since both end
 * in the activity's onBackPressed.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class VideoListBackClickListener implements View.OnClickListener {
    /**
     * The only state the listener holds.
     */
    final VideoListActivity activity;


    /**
     * Forwards the tap to VideoListActivity.onBackPressed.
     */
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    VideoListBackClickListener(VideoListActivity activity) {
        this.activity = activity;
    }
}
