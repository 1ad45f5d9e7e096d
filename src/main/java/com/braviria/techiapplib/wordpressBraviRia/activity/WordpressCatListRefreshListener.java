/*
 * Turns a swipe-to-refresh gesture on the category screen into a call to the activity's
 * refreshCategories, which does the actual reload.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WordpressCatListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WordpressCatListActivity activity;

    WordpressCatListRefreshListener(WordpressCatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshCategories();
    }
}
