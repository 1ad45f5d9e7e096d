package com.braviria.techiapplib.wordpressBraviRia.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler. The response callback stops the spinner on success and on failure.
 */
class WordpressPostListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WordpressPostListActivity activity;

    WordpressPostListRefreshListener(WordpressPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshPosts();
    }
}
