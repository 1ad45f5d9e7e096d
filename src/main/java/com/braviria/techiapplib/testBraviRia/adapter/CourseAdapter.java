/*
 * RecyclerView adapter that shows a list of courses, each with a name and an optional image loaded
 * through Glide. Each row holder gets one click listener at creation, which looks the course up by
 * the row's position at tap time and passes it to the onDoneClick listener. The item list and
 * listener are package-visible so that click listener can read them.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.DataItemCourse;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    ArrayList<DataItemCourse> items;
    onDoneClick listener;
    private Context context;

    public CourseAdapter(ArrayList<DataItemCourse> items, onDoneClick listener) {
        this.items = items;
        this.listener = listener;

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        DataItemCourse item = items.get(position);


        holder.title.setText(item.getCourseName());


        // Only URLs longer than four characters are loaded, so null or very short values skip the
        // load and the image view is not changed here.
        if (item.getImageUrl() != null && item.getImageUrl().length() > 4) {
            Glide.with(context).load(item.getImageUrl()).into(holder.imageView);
        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent at creation; RecyclerView creates a holder before
        // binding it, so Glide in onBindViewHolder has a context.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_course, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        // The listener is attached once per holder, not on each bind, because it reads the
        // position when tapped rather than capturing an item.
        vh.itemView.setOnClickListener(new CourseItemClickListener(this, vh));
        return vh;
    }

    public interface onDoneClick {
        void onClick(DataItemCourse item);
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_title);
            imageView = v.findViewById(R.id.imageView);


        }


    }


}
