/*
 * Loads the next page when a downward scroll reaches the last item, first copying the layout
 * manager's counts into the activity's fields.
 */
package com.braviria.techiapplib.videoYoutubeBraviRia;

import androidx.recyclerview.widget.RecyclerView;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final YoutubeVideoActivty activity;

    VideoScrollListener(YoutubeVideoActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (dy > 0) {
            activity.visibleItemCount = activity.layoutManager.getChildCount();
            activity.totalItemCount = activity.layoutManager.getItemCount();
            activity.firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();

            if (activity.canLoadMore) {
                // For example, a first visible position of 40 plus 10 visible rows reaches a total
                // of 50 and triggers a load. Clearing canLoadMore first blocks more requests until
                // the reply sets it again.
                if (activity.firstVisibleItem + activity.visibleItemCount >= activity.totalItemCount) {
                    activity.canLoadMore = false;
                    activity.loadVideos();
                }
            }
        }
    }
}
