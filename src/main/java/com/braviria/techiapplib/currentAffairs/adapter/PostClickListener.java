package com.braviria.techiapplib.currentAffairs.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a row click to the adapter's listener, passing the post at the holder's current adapter
 * position.
 */
class PostClickListener implements View.OnClickListener {
    final NewsListAdapterWordpress adapter;
    final NewsListAdapterWordpress.MyViewHolder holder;

    PostClickListener(NewsListAdapterWordpress adapter, NewsListAdapterWordpress.MyViewHolder myViewHolder) {
        this.adapter = adapter;
        this.holder = myViewHolder; }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored, as are taps on a row being removed or re-laid
        // out, which has no position.
        int position = this.holder.getAdapterPosition();
        if (this.adapter.clickListener != null && position != RecyclerView.NO_POSITION) {
            this.adapter.clickListener.onClickPost(this.adapter.posts.get(position)); } } }
