package com.braviria.techiapplib.home;

import android.view.View;

class JobAlertClickListener implements View.OnClickListener {
   final JobAlertWordpress adapter;
   final JobAlertWordpress.MyViewHolder holder;

   @Override
   public void onClick(View it) {
      // Reads the row's position from the holder at click time rather than fixing it in advance.
      // The holder must have a bound position.
      if (this.adapter.clickListener != null) {
         this.adapter.clickListener.onClickPost(adapter.jobs.get(holder.getAdapterPosition()));
      }
   }

   JobAlertClickListener(JobAlertWordpress adapter, JobAlertWordpress.MyViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
