/*
 * Binds a list of YouTube search items to rows that show a title, a description and a medium
 * thumbnail, and opens the video of a tapped row. The constructor keeps the caller's list
 * reference, so the activity can append to that same list and call notifyDataSetChanged.
 * onCreateViewHolder stores the parent's context and attaches a click listener to each holder.
 * That listener reads the holder's current position and calls watchYoutubeVideo, which relies on
 * the stored context.
 */
package com.braviria.techiapplib.videoYoutubeBraviRia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.videos.Items;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {
   /**
    * Set from the parent in onCreateViewHolder, and used by both onBindViewHolder and
    * watchYoutubeVideo, so neither works before the first holder is created.
    */
   Context context;
    ArrayList<Items> videos;

    public VideoAdapter(ArrayList<Items> videos) {
        this.videos = videos;
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder   {
        TextView titleView, subtitleView;
        ImageView thumbnailView;
        View rowView;

        public MyViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            subtitleView = view.findViewById(R.id.tv_subtitle);
            thumbnailView = view.findViewById(R.id.iv_image) ;
            rowView = view;
        }

    }

    /**
     * Renders the HTML to a Spanned and keeps only its text, turning line breaks, non-breaking
     * spaces and object-replacement characters into plain spaces before trimming; for example
     * "<p>Hi</p>" gives "Hi" followed by line breaks, which become spaces and are trimmed to "Hi".
     */
    public  CharSequence stripHtml(String htmlStr) {
        Spanned spanned = Html.fromHtml(htmlStr);
        return spanned.toString().replace('\n', ' ').replace('\u00A0', ' ').replace('\uFFFC', ' ').trim();
    }

    public void watchYoutubeVideo(String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        // The vnd.youtube scheme is tried first; if no installed activity handles it,
        // startActivity throws ActivityNotFoundException and the same id opens as a web watch page
        // instead.
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.titleView.setText(videos.get(position).getSnippet().getTitle());
        holder.subtitleView.setText(videos.get(position).getSnippet().getDescription());
        String url = videos.get(position).getSnippet().getThumbnails().getMedium().getUrl();
        if (url != null && url.length() > 0) {
            GlideApp.with(context).load(url).into(holder.thumbnailView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video_youtube, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
       // A new listener is made for each holder rather than for each position, so a recycled row
       // still opens the video at its position at tap time.
       viewHolder.rowView.setOnClickListener(new VideoItemClickListener(
               this, viewHolder));

        return viewHolder;
    }

}
