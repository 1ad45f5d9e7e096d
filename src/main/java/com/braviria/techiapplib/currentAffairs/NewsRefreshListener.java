/*
 * Turns a swipe-to-refresh gesture into a reload from the first page through the activity's
 * refreshNews, which also handles the offline case.
 */
package com.braviria.techiapplib.currentAffairs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsListActivity activity;

    public void onRefresh() {
        this.activity.refreshNews();
    }

    NewsRefreshListener(NewsListActivity activity) {
        this.activity = activity;
    }
}
