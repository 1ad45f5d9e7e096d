/*
 * Provides infinite scrolling for NewsListActivity by checking scroll positions and requesting the
 * next page.
 */
package com.braviria.techiapplib.currentAffairs;

import androidx.recyclerview.widget.RecyclerView;

class NewsScrollListener extends RecyclerView.OnScrollListener {
    final NewsListActivity activity;

    // Loads the next page when scrolling down reaches the end of the list.
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and scrolls with no vertical change, where dy is zero or less, never
        // trigger a load.
        if (dy > 0) {
            this.activity.visibleItemCount = this.activity.layoutManager.getChildCount();
            this.activity.totalItemCount = this.activity.layoutManager.getItemCount();
            this.activity.firstVisibleItem = this.activity.layoutManager.findFirstVisibleItemPosition();
            // For example, 5 visible rows starting at index 15 in a list of 20 count as the end,
            // since 5 + 15 >= 20.
            if (this.activity.hasMore && this.activity.visibleItemCount + this.activity.firstVisibleItem >= this.activity.totalItemCount) {
                this.activity.hasMore = false;
                this.activity.pageIndex++;
                this.activity.loadNews();
            }
        }
    }

    NewsScrollListener(NewsListActivity activity) {
        super();
        this.activity = activity;
    }
}
