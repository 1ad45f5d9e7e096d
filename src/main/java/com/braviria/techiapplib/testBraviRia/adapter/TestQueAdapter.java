/*
 * RecyclerView adapter for the grid of question numbers shown during a test or answer key. Each
 * cell shows the question's 1-based number on a circle whose drawable reflects whether the
 * question is marked and whether it was attempted. A tap reports the cell's position at tap time
 * to the onDoneClick listener.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.QueDataTest;

import java.util.ArrayList;

public class TestQueAdapter extends RecyclerView.Adapter<TestQueAdapter.ViewHolder> {
    onDoneClick listener;
    private Context context;


    private ArrayList<QueDataTest> questions;

    public TestQueAdapter(ArrayList<QueDataTest> questions, onDoneClick listener) {
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        QueDataTest item = questions.get(position);
        int queStatus = item.getMarkedStatus();

        // A marked status of 1 means tagged and any other value means not tagged; likewise only an
        // attempted status of 1 counts as attempted, e.g. marked 1 with attempted 0 picks the
        // tagged-only circle.
        if (queStatus == 1) {//Tagged
            if (item.getAttemptedStatus() == 1) {
                holder.title.setBackground(context.getResources().getDrawable(R.drawable.tv_circle_attempted_and_tagge));
            } else {
                holder.title.setBackground(context.getResources().getDrawable(R.drawable.tv_circletagged));

            }

        } else {//not Tagged

            if (item.getAttemptedStatus() == 1) {
                holder.title.setBackground(context.getResources().getDrawable(R.drawable.tv_circle_attempted));

            } else {
                holder.title.setBackground(context.getResources().getDrawable(R.drawable.tv_circle_unattempted));

            }
        }

        // Positions start at 0, so the first question shows as 1.
        holder.title.setText(String.valueOf(position + 1));


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is saved here because onBindViewHolder uses it to load drawables, and a
        // holder is always created before it is bound.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_que_test, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        // One listener per holder; it reads the position when tapped, so it stays right after the
        // list changes.
        vh.itemView.setOnClickListener(new QueClickListener(this, vh));
        return vh;
    }

    public interface onDoneClick {
        void onClick(int position);
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.circularTextView);
        }
    }


}
