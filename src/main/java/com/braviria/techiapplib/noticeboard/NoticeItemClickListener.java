package com.braviria.techiapplib.noticeboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class NoticeItemClickListener implements View.OnClickListener {

   public NoticeItemClickListener(NoticeListAdapter adapter, NoticeListAdapter.ProjectBeanHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   final NoticeListAdapter adapter;
   final NoticeListAdapter.ProjectBeanHolder holder;

   @Override
   public void onClick(View v) {
      // With no callback set, or on a row being removed or laid out anew (no position), taps do
      // nothing.
      if (adapter.clickCallBack != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
         // The position is read at click time, so a recycled holder reports the item it currently
         // shows.
         adapter.clickCallBack.OnClickOffer(adapter.items.get(holder.getAdapterPosition()));
      }
   }
}
