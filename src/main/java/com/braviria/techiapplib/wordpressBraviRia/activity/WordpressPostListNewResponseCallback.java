/*
 * Merges a paged post reply into the newer list's posts, db, page and hasMore state. Notice-board
 * replies only replace the in-memory list. Other replies on page 1 replace the category's cached
 * posts and reload them from the database, while later pages are stored and appended directly.
 * Success and failure both end by clearing the spinner and the progress dialog.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import com.braviria.techiapplib.models.PostModel;
import com.braviria.techiapplib.models.Posts;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WordpressPostListNewResponseCallback implements Callback<PostModel> {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewResponseCallback(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PostModel> call, Response<PostModel> response) {

        if (activity.posts == null) {
            activity.posts = new ArrayList<>();
        }

        // Notice-board posts replace the in-memory list without touching the database.
        if (activity.isNoticeBoard) {
            if (response.body() != null && response.body().getPosts() != null) {
                activity.posts.clear();
                activity.posts.addAll(response.body().getPosts());
                activity.displayPosts();
            }
        } else {
            if (activity.db != null && response.body() != null && response.body().getPosts() != null) {

                // For example, page 2 of 2 sets hasMore to false, while page 1 of 3 sets it to
                // true.
                if (activity.page >= response.body().getPages()) {
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }

                // Page 1 starts over: the category's cached rows and the shown list are dropped
                // before the new rows are written.
                if (activity.page == 1) {
                    activity.db.deletePostByCatId(activity.catId);
                    activity.posts.clear();
                }
                for (int i = 0; i < response.body().getPosts().size(); i++) {
                    Posts post = response.body().getPosts().get(i);

                    // A category id of 0 is filled from catId, which has to be numeric or parseInt
                    // throws; a missing name takes the first category's title.
                    if (post.getCatID() == 0) {
                        post.setCatID(Integer.parseInt(activity.catId));
                    }
                    if (post.getCatName() == null) {
                        post.setCatName(post.getCategories().get(0).getTitle());
                    }
                    // The loop index becomes the row's position, so every page numbers its rows
                    // from 0.
                    activity.db.addPostToDatabase(post, i);
                    // Only later pages get the first category's slug and are appended here; page 1
                    // rows are shown by reloading from the database.
                    if (activity.page != 1) {
                        post.setSlug(post.getCategories().get(0).getSlug());
                        activity.posts.add(post);
                    }

                }
                if (activity.page == 1) {
                    activity.loadPostsFromDb(false);
                     } else {
                    activity.displayPosts();
                }
            }
        }
        activity.swipeRefresh.setRefreshing(false);
        activity.dismissProgressDialog();


    }

    @Override
    public void onFailure(Call<PostModel> call, Throwable t) {
        if (!activity.isNoticeBoard)
            activity.loadPostsFromDb(false);
        activity.swipeRefresh.setRefreshing(false);
        activity.dismissProgressDialog();
 

    }
}
