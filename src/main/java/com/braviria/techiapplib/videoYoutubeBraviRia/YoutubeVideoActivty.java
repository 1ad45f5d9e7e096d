/*
 * Shows a channel's YouTube videos in a list that grows one page at a time. onCreate reads the API
 * key and channel id from the intent and calls loadVideos. VideoResponseCallback appends each page
 * to videoItems, stores the next pageToken and calls setupVideoList. VideoScrollListener calls
 * loadVideos again near the end of the list. The fields are package-private because these helper
 * classes read and write them.
 */
package com.braviria.techiapplib.videoYoutubeBraviRia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.videos.Items;
import com.braviria.techiapplib.models.videos.ResponceVideo;
import com.braviria.techiapplib.retrofit.ApiClientGoogleApi;
import com.braviria.techiapplib.retrofit.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

public class YoutubeVideoActivty extends BaseActivity {
    RecyclerView videoList;
    VideoAdapter adapter;
    /**
     * Created by the first successful reply and only appended to after that; the adapter holds
     * this same list object.
     */
    ArrayList<Items> videoItems;

    String apiKey;
    private String channelId;
    LinearLayoutManager layoutManager;

    int visibleItemCount;
    int totalItemCount;
    boolean canLoadMore = true;
    int firstVisibleItem;

    /**
     * Empty for the first page; each reply replaces it with the next-page token, which is sent
     * with the following request.
     */
    String pageToken = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_activty);

        apiKey = getIntent().getStringExtra("Youtube_APIKey");
        channelId = getIntent().getStringExtra("Youtube_ChannelId");

        if (apiKey != null && channelId != null) {
            ImageView ivBack = findViewById(R.id.image_back);
            ivBack.setOnClickListener(new BackClickListener(this));
            videoList = findViewById(R.id.video_list);
            pageToken = "";
            loadVideos();
            videoList.addOnScrollListener(new VideoScrollListener(this));
        } else {
            finish();
            Toast.makeText(this,"Unable To Recive Key/Channel",Toast.LENGTH_SHORT).show();
        }
    }

    final void setupVideoList() {
        if (videoItems != null && !videoItems.isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new VideoAdapter(videoItems);
                // The layout manager is created together with the adapter. VideoScrollListener
                // reads it, and the list can only scroll once items are present.
                layoutManager = new LinearLayoutManager(getApplicationContext());

                videoList.setLayoutManager(layoutManager);
                videoList.setAdapter(adapter);
            }
        }
    }

    final void loadVideos() {
        showProgressDialog();
        Retrofit retrofit = ApiClientGoogleApi.getClient();
        ApiInterface api = retrofit.create(ApiInterface.class);
        // The current pageToken is sent with every request, so the request made in onCreate asks
        // for the first page.
        Call<ResponceVideo> call = api.getVideos("date", "snippet", "50", apiKey, channelId, pageToken);

        call.enqueue(new VideoResponseCallback(this));
    }
}
