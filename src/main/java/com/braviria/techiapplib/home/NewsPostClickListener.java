package com.braviria.techiapplib.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class NewsPostClickListener implements View.OnClickListener {
   final NewsListAdapterWordpress adapter;
   final NewsListAdapterWordpress.MyViewHolder holder;

   @Override
   public void onClick(View v) {
      // Reads the row's position from the holder at click time, not when the listener is built.
      // A row being removed or laid out anew has no position, and a tap on it is ignored.
      if (this.adapter.clickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
         this.adapter.clickListener.onClickPost(adapter.posts.get(holder.getAdapterPosition()));
      }
   }

   NewsPostClickListener(NewsListAdapterWordpress adapter, NewsListAdapterWordpress.MyViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
