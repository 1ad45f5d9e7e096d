package com.braviria.techiapplib.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.models.pdf.VideoModel;

class VideoListItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final VideoListAdapter.MyViewHolder holder;

    VideoListItemClickListener(VideoListAdapter adapter, VideoListAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Uses the holder's position at tap time, so the video matches the row as laid out now.
     */
    public void onClick(View it) {
        // A row being removed or laid out anew has no position, and a tap on it is ignored.
        if (this.adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.adapter.listener.onClickPost(adapter.videos.get(holder.getAdapterPosition()));
        }
    }
}
