/*
 * Handles the post reply for the older list screen, which keeps no paging state. Outside
 * notice-board mode, each returned post is stored with its index as its position, and the list is
 * then rebuilt through loadPosts(false), after a failure as well. The spinner and the progress
 * dialog are cleared in both outcomes.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import com.braviria.techiapplib.models.PostModel;
import com.braviria.techiapplib.models.Posts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WordpressPostListResponseCallback implements Callback<PostModel> {

    final WordpressPostListActivity activity;

    WordpressPostListResponseCallback(WordpressPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PostModel> call, Response<PostModel> response) {
        // Notice-board posts bypass the database and replace the contents of the shown list.
        // Without a body nothing is shown.
        if (this.activity.isNoticeBoard) {
            if (response.body() != null && response.body().getPosts() != null) {
                this.activity.posts.clear();
                this.activity.posts.addAll(response.body().getPosts());
                this.activity.showPosts();
            }
        } else {
            if (this.activity.dbHandler != null && response.body() != null && response.body().getPosts() != null) {
                for (int i = 0; i < response.body().getPosts().size(); i++) {
                    Posts post = response.body().getPosts().get(i);

                    // A post with category id 0 takes the activity's catId parsed as an int; a
                    // post without a name takes its first category's title.
                    if (post.getCatID() == 0) {
                        post.setCatID(Integer.parseInt(this.activity.catId));
                    }
                    if (post.getCatName() == null) {
                        post.setCatName(post.getCategories().get(0).getTitle());
                    }
                    this.activity.dbHandler.addPostToDatabase(post, i);
                }
            }

            // This runs even when the body is empty or dbHandler is null, so the screen is rebuilt
            // after every reply that is not a notice-board one.
            this.activity.loadPosts(false);
        }

        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<PostModel> call, Throwable t) {
        if (!this.activity.isNoticeBoard)
            this.activity.loadPosts(false);
        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.dismissProgressDialog();
    }
}
