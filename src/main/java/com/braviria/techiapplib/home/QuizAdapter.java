/*
 * Shows quiz items as titled rows with an image, using the same row layout as the GK list, and
 * keeps the constructor's onClickInterface for taps. onCreateViewHolder keeps the parent's
 * context, which onBindViewHolder uses for Glide. The image field is loaded as given, with no path
 * rebasing, cropping or placeholder.
 */
package com.braviria.techiapplib.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.homeModel.QuizItem;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {
    private Context context;
    ArrayList<QuizItem> items;
    onClickInterface clickListener;

    public interface onClickInterface {
        void onClick(QuizItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ivTest);
            this.textView = view.findViewById(R.id.tvTestTitle);
        }
    }

    public QuizAdapter(ArrayList<QuizItem> arrayList, onClickInterface clickInterface) {
        this.items = arrayList;
        this.clickListener = clickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new QuizAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_test, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new QuizClickListener carrying the current position is set on each bind, replacing the
        // one from the row's earlier item.
        holder.itemView.setOnClickListener(new QuizClickListener(this, position));
        holder.textView.setText(this.items.get(position).getTitle());
        // Null, or a value of four characters or fewer such as "x.jp", falls back to the launcher
        // icon.
        if (this.items.get(position).getImage() == null || this.items.get(position).getImage().length() <= 4) {
            holder.imageView.setImageResource(R.mipmap.ic_launcher_round);
        } else {
            GlideApp.with(this.context).load(this.items.get(position).getImage()).into(holder.imageView);
        }
    }


    @Override
    public int getItemCount() {
        // items must be non-null, as its size is read without a check.
        return items.size();
    }
}
