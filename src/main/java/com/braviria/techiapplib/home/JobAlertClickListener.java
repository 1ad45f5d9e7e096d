package com.braviria.techiapplib.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class JobAlertClickListener implements View.OnClickListener {
   final JobAlertWordpress adapter;
   final JobAlertWordpress.MyViewHolder holder;

   @Override
   public void onClick(View v) {
      // Reads the row's position from the holder at click time rather than fixing it in advance.
      // A row being removed or re-laid out has no position, and a tap on it is ignored.
      int position = holder.getAdapterPosition();
      if (this.adapter.clickListener != null && position != RecyclerView.NO_POSITION) {
         this.adapter.clickListener.onClickPost(adapter.jobs.get(position));
      }
   }

   JobAlertClickListener(JobAlertWordpress adapter, JobAlertWordpress.MyViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
