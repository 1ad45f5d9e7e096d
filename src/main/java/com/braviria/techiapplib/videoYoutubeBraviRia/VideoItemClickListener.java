package com.braviria.techiapplib.videoYoutubeBraviRia;

import android.view.View;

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
        adapter.watchYoutubeVideo(adapter.videos.get(holder.getAdapterPosition()).getId().getVideoId());
    }
}
