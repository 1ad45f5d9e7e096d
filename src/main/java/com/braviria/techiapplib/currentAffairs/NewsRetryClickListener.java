/*
 * Makes the refresh icon reload the list from page 0 through refreshNews, the same path that
 * swipe-to-refresh uses.
 */
package com.braviria.techiapplib.currentAffairs;

import android.view.View;

class NewsRetryClickListener implements View.OnClickListener {
    final NewsListActivity activity;

    public void onClick(View v) {
        this.activity.refreshNews();
    }

    NewsRetryClickListener(NewsListActivity activity) {
        this.activity = activity;
    }
}
