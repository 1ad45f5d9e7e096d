package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

 /**
  * Reports the tapped question number cell to the adapter's listener.
  */
 class QueClickListener implements View.OnClickListener {

        TestQueAdapter adapter;
        TestQueAdapter.ViewHolder holder;
        QueClickListener(TestQueAdapter adapter, TestQueAdapter.ViewHolder holder) {
            this.adapter=adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it follows any list changes since binding.
            adapter.listener.onClick(holder.getAdapterPosition());
        }
    }
