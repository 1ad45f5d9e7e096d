/*
 * RecyclerView adapter that lists test sets by name. Each row holder gets one click listener at
 * creation, which looks up the set by the row's position at tap time and hands it to the
 * onDoneClick listener. The sets list and listener are package-visible so that click listener can
 * read them.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.SetsDataTest;

import java.util.ArrayList;

public class TestSetsAdapter extends RecyclerView.Adapter<TestSetsAdapter.ViewHolder> {

    ArrayList<SetsDataTest> sets;

    onDoneClick listener;

    public TestSetsAdapter(ArrayList<SetsDataTest> sets, Activity activity, onDoneClick listener) {
        this.sets = sets;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return sets.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        SetsDataTest item = sets.get(position);


        holder.title.setText(item.getName());


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_set_test, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        // The listener is attached once per holder instead of on each bind because it finds the
        // set at tap time.
        vh.itemView.setOnClickListener(new SetClickListener(this, vh));
        return vh;
    }

    /**
     * Receives the set whose row was tapped.
     */
    public interface onDoneClick {

        void onClick(SetsDataTest model);
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_title);
        }


    }


}
