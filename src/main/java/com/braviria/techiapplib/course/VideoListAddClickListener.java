/*
 * Handles a tap by opening AddVideoActivity from VideoListActivity, passing the category id as
 * CAT_ID and the set id as SET_ID.
 */
package com.braviria.techiapplib.course;

import android.content.Intent;
import android.view.View;

final class VideoListAddClickListener implements View.OnClickListener {
    final VideoListActivity activity;


    public final void onClick(View it) {

        Intent intent = new Intent(this.activity, AddVideoActivity.class);
        intent.putExtra("CAT_ID", this.activity.getCatId());
        // Both ids are read at tap time, so the screen's current values are sent.
        intent.putExtra("SET_ID", this.activity.getSetID());
        this.activity.startActivity(intent);
    }

    VideoListAddClickListener(VideoListActivity activity) {
        this.activity = activity;
    }
}
