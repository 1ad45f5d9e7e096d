package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.models.testModel.SetsDataTest;

 /**
  * Reports the set under a tapped set row.
  */
 class SetClickListener implements View.OnClickListener {
        TestSetsAdapter adapter;
        TestSetsAdapter.ViewHolder holder;
        SetClickListener(TestSetsAdapter adapter, TestSetsAdapter.ViewHolder holder) {
            this.adapter=adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The set is looked up by the holder's position at click time, so it matches the row
            // as now shown. A row being removed or laid out anew has no position, and a tap on it is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.listener.onClick(adapter.sets.get(holder.getAdapterPosition()));
        }
    }
