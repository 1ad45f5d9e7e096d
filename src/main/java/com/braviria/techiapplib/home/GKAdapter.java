/*
 * Shows a list of GK items, each as a title with an image, and keeps the onClickInterface callback
 * given to the constructor for taps. onCreateViewHolder inflates each row and keeps the parent's
 * context, which onBindViewHolder then uses for Glide loads. Items without a usable image path
 * show the launcher icon; the rest load a circle-cropped image from the upload base URL.
 */
package com.braviria.techiapplib.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.homeModel.GkItem;

import java.util.ArrayList;

public class GKAdapter extends RecyclerView.Adapter<GKAdapter.ViewHolder> {
    private Context context;
    ArrayList<GkItem> items;
    onClickInterface clickListener;

    public interface onClickInterface {
        void onClick(GkItem item);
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

    public GKAdapter(ArrayList<GkItem> arrayList, onClickInterface clickInterface) {
        this.items = arrayList;
        this.clickListener = clickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new listener is set on every bind, carrying this adapter and the position the row is
        // bound at, so a recycled row does not keep the previous item's position.
        holder.itemView.setOnClickListener(new GkItemClickListener(this, position));
        holder.textView.setText(this.items.get(position).getTitle());
        // Null, or a path of four characters or fewer such as "a.pn", counts as no image.
        if (this.items.get(position).getImageUrl() == null || this.items.get(position).getImageUrl().length() <= 4) {
            holder.imageView.setImageResource(R.mipmap.ic_launcher_round);
        } else {
            // The stored path is a server file path; rebase it onto the public uploads URL
            String imageUrl = this.items.get(position).getImageUrl().replace("/var/www/html/user/frontend/web/uploads/", "");
            // The launcher icon shows while loading and again if the load fails, so the image view
            // is not left blank.
            RequestOptions options = new RequestOptions().circleCrop().error(R.mipmap.ic_launcher_round).placeholder(R.mipmap.ic_launcher_round);
            GlideApp.with(this.context).load(com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel + imageUrl).apply(options).into(holder.imageView);
        }
    }


    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return items.size();
    }
}
