/*
 * Passes a swipe-to-refresh gesture on the newer post list to refreshPosts, which reloads
 * favorites locally or fetches from the server.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WordpressPostListNewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewRefreshListener(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshPosts();
    }
}
