/*
 * Each row takes a title decoded from HTML, an image from the stored URL or else the medium
 * thumbnail, and a date from the slug or the formatted post date. Click handling is attached once
 * per holder and reads the post at tap time, so a recycled row reports the post it now shows.
 */
package com.braviria.techiapplib.wordpressBraviRia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.currentAffairs.adapter.NewsListAdapterWordpress;
import com.braviria.techiapplib.models.Posts;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists WordPress posts with title, image and date, and reports the tapped post to the listener.
 * For current affairs the date shown is the slug (dd-MM-yyyy); otherwise it is the post date.
 */
public class PostListAdapterWordpress extends RecyclerView.Adapter<PostListAdapterWordpress.ViewHolder> {

    /**
     * Package-private so PostItemClickListener can read the posts and the click listener.
     */
    ArrayList<Posts> posts;

    interfaceOnClickPost clickListener;

    private final boolean isCurrentAffairs;

    /**
     * Set in onCreateViewHolder, which runs before any bind of its holder, so Glide has a context
     * when it loads.
     */
    private Context context;

    public PostListAdapterWordpress(ArrayList<Posts> posts, interfaceOnClickPost clickListener, boolean isCurrentAffairs) {
        this.posts = posts;
        this.clickListener = clickListener;
        this.isCurrentAffairs = isCurrentAffairs;
    }

    public interface interfaceOnClickPost {
        void onClickPost(Posts post);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Posts post = posts.get(position);
        holder.titleView.setText(Html.fromHtml(post.getTitle()));

        // Stored posts carry the image URL; posts fresh from the server carry the thumbnail.
        String imageUrl = post.getImageURL();
        // Example: a post with an empty image URL and a medium thumbnail uses the thumbnail's URL;
        // with neither, no URL remains and the image is cleared.
        if ((imageUrl == null || imageUrl.isEmpty()) && post.getThumbnail_images() != null
                && post.getThumbnail_images().getMedium() != null) {
            imageUrl = post.getThumbnail_images().getMedium().getUrl();
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(context).load(imageUrl).into(holder.imageView);
        } else {
            // Clearing keeps a recycled row from showing the picture of the post it showed before.
            holder.imageView.setImageDrawable(null);
        }

        String date = isCurrentAffairs ? post.getSlug() : NewsListAdapterWordpress.parseDateToddMMyyyy(post.getDate());
        // The date row is hidden when the chosen value is null and made visible again otherwise,
        // because a recycled holder may have been hidden for an earlier post.
        if (date == null) {
            holder.dateView.setVisibility(View.GONE);
        } else {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(date);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        vh.itemView.setOnClickListener(new PostItemClickListener(this, vh));
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public ImageView imageView;

        public ViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tvTitile);
            dateView = v.findViewById(R.id.tvDate);
            imageView = v.findViewById(R.id.imageNews);
        }
    }
}
