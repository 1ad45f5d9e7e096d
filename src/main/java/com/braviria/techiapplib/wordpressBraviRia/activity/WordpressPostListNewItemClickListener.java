/*
 * Starts the post detail screen when the adapter reports a tapped post in the newer list, carrying
 * the whole post as the "PostData" extra. The intent is built from the application context but is
 * launched by the activity.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.content.Intent;

import com.braviria.techiapplib.models.Posts;
import com.braviria.techiapplib.wordpressBraviRia.adapter.PostListAdapterWordpress;

class WordpressPostListNewItemClickListener implements PostListAdapterWordpress.interfaceOnClickPost {

    final WordpressPostListActivityNewUnderDev activity;

    WordpressPostListNewItemClickListener(WordpressPostListActivityNewUnderDev activity) {
        this.activity = activity;
    }

    @Override
    public void onClickPost(Posts post) {
        Intent i = new Intent(activity.getApplicationContext(), WordpressPostDetailActivity.class);
        i.putExtra("PostData", post);
        activity.startActivity(i);}
}
