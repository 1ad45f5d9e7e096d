/*
 * Runs the newer list's refreshPosts when the refresh icon is clicked, so the icon and the swipe
 * gesture share one reload path.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.view.View;

class WordpressPostListNewRefreshClickListener implements View.OnClickListener {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewRefreshClickListener(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshPosts();
    }
}
