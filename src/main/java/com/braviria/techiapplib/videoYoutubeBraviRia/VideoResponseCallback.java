/*
 * Handles the reply to a video page request made by YoutubeVideoActivty.loadVideos. A successful,
 * non-empty page is appended to the activity's shared list and shown, and the next-page token
 * decides whether scrolling may load again. The progress dialog is closed on failure and on every
 * reply, whatever its code.
 */
package com.braviria.techiapplib.videoYoutubeBraviRia;

import android.util.Log;

import com.google.gson.Gson;
import com.braviria.techiapplib.models.videos.ResponceVideo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoResponseCallback implements Callback<ResponceVideo> {
    final YoutubeVideoActivty activity;

    VideoResponseCallback(YoutubeVideoActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponceVideo> call, Throwable t) {
        Log.e("VideoLog", t.toString());
        activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<ResponceVideo> call, Response<ResponceVideo> response) {
        Gson gson = new Gson();
        Log.e("VideoLog_res", gson.toJson(response.code()));
        Log.e("VideoLog", gson.toJson(response.body()));

        if (response.code() == 200 && response.body().getItems() != null && !response.body().getItems().isEmpty()) {
            if (activity.videoItems == null) {
                activity.videoItems = new ArrayList<>();
            }
            activity.pageToken = response.body().getNextPageToken();
            if (response.body().getItems() != null && !response.body().getItems().isEmpty()) {
                // canLoadMore is set true only here, when the next token has more than two
                // characters after trimming. A missing or shorter token leaves the flag as it was,
                // which is false after any load started by scrolling.
                if (activity.pageToken != null && activity.pageToken.trim().length() > 2) {
                    activity.canLoadMore = true;
                }
            }
            activity.videoItems.addAll(response.body().getItems());
            activity.setupVideoList();
        }
        activity.dismissProgressDialog();
    }
}
