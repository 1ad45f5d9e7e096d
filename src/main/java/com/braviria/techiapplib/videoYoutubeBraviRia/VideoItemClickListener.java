package com.braviria.techiapplib.videoYoutubeBraviRia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class VideoItemClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoAdapter.MyViewHolder holder;

    VideoItemClickListener(VideoAdapter adapter,
                           VideoAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A row being removed or re-laid out has no position, and a tap on it is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.watchYoutubeVideo(adapter.videos.get(position).getId().getVideoId());
    }
}
