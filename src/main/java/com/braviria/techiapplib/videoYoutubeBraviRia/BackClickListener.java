/*
 * Closes the video screen by calling finish on the activity it was given when the back control is
 * tapped.
 */
package com.braviria.techiapplib.videoYoutubeBraviRia;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final YoutubeVideoActivty activity;

    BackClickListener(YoutubeVideoActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
