package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
            // The position is read at click time, so it follows any list changes since binding. A cell
            // being removed or laid out anew has no position, and a tap on it is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.listener.onClick(holder.getAdapterPosition());
        }
    }
