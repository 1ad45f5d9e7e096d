/*
 * Shows a paged list of news items of one type, chosen by the NewsType intent extra and fetched
 * with Retrofit. loadNews requests the page held in pageIndex, and NewsResponseCallback fills
 * newsList and calls onDataLoaded to show it. NewsScrollListener moves pageIndex forward near the
 * end of the list while hasMore is set. Swipe-to-refresh and the refresh icon both go through
 * refreshNews, which restarts at page 0. The listeners and the callback read and write the
 * package-visible fields directly, so those fields make up the shared paging state.
 */
package com.braviria.techiapplib.currentAffairs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.home.GKAdapter;
import com.braviria.techiapplib.home.JobAlertWordpress;
import com.braviria.techiapplib.models.currentAffairs.DataNews;
import com.braviria.techiapplib.models.currentAffairs.ReciveNewsModel;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;

import retrofit2.Call;

public class NewsListActivity extends BaseActivity {

    /**
     * Chooses the endpoint in loadNews and the adapter in onDataLoaded; it is 0 when the extra is
     * missing.
     */
    private int newsType = 0;
     SharedPrefManager prefManager;
     ArrayList<DataNews> newsList;
     RecyclerView recyclerView;
     SwipeRefreshLayout swipeRefresh;
     ShimmerFrameLayout shimmerLayout;
     LinearLayoutManager layoutManager;

     int pageIndex = 0;
     /**
      * These scroll metrics are written by NewsScrollListener on each downward scroll.
      */
     int firstVisibleItem;
     int visibleItemCount;
     int totalItemCount;
     /**
      * Set from the server's remaining-record count after each page, and cleared before a
      * next-page request so that further scrolls do not start another request. After a failed
      * request it stays false, so paging stops until a refresh.
      */
     Boolean hasMore=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list_wordpress);


        newsType = getIntent().getIntExtra("NewsType", 0);
        prefManager = new SharedPrefManager(getApplicationContext());

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        recyclerView = findViewById(R.id.lanuage);

        ImageView back= findViewById(R.id.image_back);
        back.setOnClickListener(new NewsBackClickListener(this));

        ImageView refresh = findViewById(R.id.iv_refersh);
        refresh.setVisibility(View.VISIBLE);

        refresh.setOnClickListener(new NewsRetryClickListener(this));

        // When the device is offline at start nothing is requested, so the shimmer keeps running
        // until a refresh succeeds.
        if (Globals.isNetworkAvailable(getApplicationContext())) {
            loadNews();
        }
        swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));

        recyclerView.addOnScrollListener(new NewsScrollListener(this));

    }

    @Override
    public void onPause() {
        // The shimmer animation runs only while the screen is in the foreground, and onResume
        // starts it again.
        shimmerLayout.stopShimmer();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        shimmerLayout.startShimmer();
    }


    /**
     * Online, reloads from the first page. Offline, shows a toast and leaves the spinner off.
     */
    final void refreshNews() {
        if (Globals.isNetworkAvailable(getApplicationContext())) {
            swipeRefresh.setRefreshing(true);
            // Resetting the page makes the callback replace newsList instead of adding to it.
            pageIndex = 0;
            loadNews();
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    // newsType 0 = current affairs, 1 = job alerts, anything else = GK.
    final void loadNews() {
        ApiInterface apiInterface = ApiClientTest.getClient().create(ApiInterface.class);
        Call<ReciveNewsModel> newsResponseCall = null;
        // The language flag is sent as 1 for "hindi" in any letter case and as 0 for every other
        // language.
        int isHindi = (prefManager.getLanguage().equalsIgnoreCase("hindi")) ? 1 : 0;
        if (newsType == 0)
            newsResponseCall = apiInterface.getCurrentAffairsFromServer("API_KEY_PLACEHOLDER", getString(R.string.currentAffairsType), 70, pageIndex, isHindi);
        else if (newsType == 1)
            newsResponseCall = apiInterface.getJobAlertFromServer("API_KEY_PLACEHOLDER", getString(R.string.currentAffairsType), 70, pageIndex, isHindi);
        else
            newsResponseCall = apiInterface.getGKFromServer("API_KEY_PLACEHOLDER", getString(R.string.currentAffairsType), 70, pageIndex, isHindi);

        // The request runs asynchronously, and Retrofit delivers the result to
        // NewsResponseCallback on the main thread.
        newsResponseCall.enqueue(new NewsResponseCallback(this));

    }

    // Page 0 brings a new list and so a new adapter; later pages are appended to the shown list.
    @SuppressWarnings("unchecked")
    final void onDataLoaded() {
        if (pageIndex > 0 && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList rows = newsList;
        // Only newsType 2 uses GKAdapter; types 0, 1 and any other value use JobAlertWordpress.
        recyclerView.setAdapter(newsType == 2 ? new GKAdapter(rows, null) : new JobAlertWordpress(rows, null));
    }
}
