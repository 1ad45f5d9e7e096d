/*
 * RecyclerView adapter that shows VideoModel rows with the row_live_video layout, each giving a
 * title, a subtitle and a free label shown only for free videos. Every holder it creates gets a
 * VideoListItemClickListener, which reads the videos list and the listener field from the adapter;
 * that is why both stay package-visible and must keep matching the positions on screen. A null
 * list is treated as having no rows.
 */
package com.braviria.techiapplib.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.pdf.VideoModel;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {


    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    private Context context;
    ArrayList<VideoModel> videos;
    /**
     * The callback for row taps; it may be null, and then taps are ignored by the click listener.
     */
    interfaceOnClickPost listener;

    public interface interfaceOnClickPost {
        void onClickPost(VideoModel item);
    }


    public VideoListAdapter(ArrayList<VideoModel> videos, interfaceOnClickPost listener) {
        this.videos = videos;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView asks for no binding at all.
        return videos == null ? 0 : videos.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (videos != null && !videos.isEmpty()) {

            VideoModel videoModel = videos.get(position);

            holder.titleView.setText(videoModel.getTitle());
            holder.descView.setText(videoModel.getSubTitle());
            // GONE rather than INVISIBLE, so on paid rows the free label takes up no space.
            holder.freeView.setVisibility(videoModel.isFree() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_live_video, parent, false);


        MyViewHolder holder = new MyViewHolder(itemView);
        // The listener is attached once per holder rather than on each bind, and it looks up the
        // row's current position only when tapped, so recycled holders still report the right
        // video.
        holder.itemView.setOnClickListener(new VideoListItemClickListener(this, holder));
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, descView, freeView;
        ImageView imageView;


        public MyViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTitile);
            descView = view.findViewById(R.id.tvDesc);
            freeView = view.findViewById(R.id.tvFree);
            imageView = view.findViewById(R.id.imageNews);

        }
    }


}
