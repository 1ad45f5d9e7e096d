package com.braviria.techiapplib.wordpressBraviRia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // A row being removed or re-laid out has no position, and a tap on it is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.clickListener.onClickPost(adapter.posts.get(position));
    }
}
