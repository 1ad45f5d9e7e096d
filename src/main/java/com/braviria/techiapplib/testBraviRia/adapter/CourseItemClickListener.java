package com.braviria.techiapplib.testBraviRia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.models.testModel.DataItemCourse;

 /**
  * Reports the course under a tapped course row.
  */
 class CourseItemClickListener implements View.OnClickListener {
        CourseAdapter adapter;
        CourseAdapter.ViewHolder holder;

        CourseItemClickListener(CourseAdapter adapter, CourseAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;

        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the item reported matches the row's current
            // place in the list. A row being removed or laid out anew has no position, and a tap on it
            // is ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.listener.onClick(adapter.items.get(holder.getAdapterPosition()));
        }
    }
