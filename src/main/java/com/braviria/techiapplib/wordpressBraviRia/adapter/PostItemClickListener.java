package com.braviria.techiapplib.wordpressBraviRia.adapter;

import android.view.View;

/**
 * Reports the post under a tapped row, looked up at click time.
 */
class PostItemClickListener implements View.OnClickListener {
    final PostListAdapterWordpress adapter;
    final PostListAdapterWordpress.ViewHolder holder;

    PostItemClickListener(PostListAdapterWordpress adapter, PostListAdapterWordpress.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onClickPost(adapter.posts.get(holder.getAdapterPosition()));
    }
}
