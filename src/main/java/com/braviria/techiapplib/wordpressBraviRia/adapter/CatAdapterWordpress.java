/*
 * Binds each category's title, decoded from HTML, into a row_set_test row. Each row gets one click
 * listener when its holder is made, and that listener reads the category at the tapped position.
 */
package com.braviria.techiapplib.wordpressBraviRia.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.Categories;

import java.util.ArrayList;

/**
 * Lists WordPress categories by title and reports the tapped category to the listener.
 */
public class CatAdapterWordpress extends RecyclerView.Adapter<CatAdapterWordpress.ViewHolder> {

    /**
     * Package-private so the click listener class in this package can read the list and the
     * listener.
     */
    ArrayList<Categories> categories;

    onDoneClick listener;

    /**
     * The activity argument is not stored.
     */
    public CatAdapterWordpress(ArrayList<Categories> categories, Activity activity, onDoneClick listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Html.fromHtml turns entities such as &amp; into & before display.
        holder.title.setText(Html.fromHtml(categories.get(position).getTitle()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_set_test, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        // Set once per holder rather than on every bind; the position is looked up at tap time, so
        // a recycled row reports the category it now shows.
        vh.itemView.setOnClickListener(new CatItemClickListener(this, vh));
        return vh;
    }

    public interface onDoneClick {

        void onClick(Categories category);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_title);
        }
    }
}
