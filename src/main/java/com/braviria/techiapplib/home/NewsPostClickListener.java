package com.braviria.techiapplib.home;

import android.view.View;

class NewsPostClickListener implements View.OnClickListener {
   final NewsListAdapterWordpress adapter;
   final NewsListAdapterWordpress.MyViewHolder holder;

   @Override
   public void onClick(View it) {
      // Reads the row's position from the holder at click time, not when the listener is built.
      // The holder must currently be bound.
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onClickPost(adapter.posts.get(holder.getAdapterPosition()));
      }
   }

   NewsPostClickListener(NewsListAdapterWordpress adapter, NewsListAdapterWordpress.MyViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
