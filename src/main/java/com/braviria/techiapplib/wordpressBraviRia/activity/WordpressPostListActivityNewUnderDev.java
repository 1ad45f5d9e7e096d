/*
 * Shows a list of posts for one category: either the favorites stored in the database, or cached
 * posts refreshed from one of two WordPress APIs. onCreate reads the mode from intent extras,
 * fills the shared posts list and starts a fetch. The response callback writes into posts, db,
 * page and hasMore, then calls back into loadPostsFromDb or displayPosts. displayPosts sorts the
 * list in place, newest first, and builds the adapter only once.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.PostModel;
import com.braviria.techiapplib.models.Posts;
import com.braviria.techiapplib.retrofit.ApiClientWp;
import com.braviria.techiapplib.retrofit.ApiClientWpNoticeBoard;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.DatabaseHandler;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.wordpressBraviRia.adapter.PostListAdapterWordpress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import retrofit2.Call;

public class WordpressPostListActivityNewUnderDev extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    PostListAdapterWordpress adapter;
    String catId;
    /**
     * isFav picks favorites mode, hasMore is set by the callback from the server's page count, and
     * isNoticeBoard picks the notice-board API and skips the database.
     */
    boolean isFav, hasMore, isNoticeBoard;
    DatabaseHandler db;
    /**
     * Shared with the response callback, which clears it on page 1 and appends to it on later
     * pages.
     */
    ArrayList<Posts> posts;
    private boolean isCurrentAffairs;
    SwipeRefreshLayout swipeRefresh;
    /**
     * The callback treats page 1 as a full replacement of this category's cached posts.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list_wordpress);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.lanuage);

        // Each extra defaults to false, which gives the cached category list from the regular API.
        isCurrentAffairs = getIntent().getBooleanExtra("isCurrentAffairs", false);
        isFav = getIntent().getBooleanExtra("isFav", false);
        isNoticeBoard = getIntent().getBooleanExtra("IsNoticeBoard", false);

        db = new DatabaseHandler(getApplicationContext());
        catId = getIntent().getStringExtra("CatId");
        ImageView back = findViewById(R.id.image_back);
        back.setOnClickListener(new WordpressPostListNewBackClickListener(this));

        hasMore = true;

        if (isFav) {
            loadFavorites();
        } else {
            // Cached posts are shown first, then a fetch without a dialog runs when a network is
            // available.
            loadPostsFromDb(true);
            if (Globals.isNetworkAvailable(getApplicationContext())) {
                fetchPosts(false);
            }

            ImageView iv_refresh = findViewById(R.id.iv_refersh);
            iv_refresh.setVisibility(View.VISIBLE);
            iv_refresh.setOnClickListener(new WordpressPostListNewRefreshClickListener(this));
        }

        // This listener is set in every mode; in favorites mode a swipe reloads the favorites.
        swipeRefresh.setOnRefreshListener(new WordpressPostListNewRefreshListener(this));

     }

    @Override
    protected void onResume() {
        super.onResume();
     }

    /**
     * Favorites are reloaded from the database at once. Otherwise the spinner and the progress
     * dialog started here are cleared by the response callback on both success and failure.
     */
    final void refreshPosts() {
        if (isFav) {
            loadFavorites();
            swipeRefresh.setRefreshing(false);
        } else if (Globals.isNetworkAvailable(getApplicationContext())) {
            swipeRefresh.setRefreshing(true);
             fetchPosts(true);
        } else {
            Toast.makeText(WordpressPostListActivityNewUnderDev.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    final void displayPosts() {
        Log.e("Robin", "Size : " + posts.size());
        // Current-affairs posts are ordered by a date kept in the slug. A slug that fails to parse
        // makes the comparator throw, and that is caught here and reported with a toast.
        if (isCurrentAffairs) {
            try {
                Collections.sort(posts, new WordpressPostListNewSlugComparator(this));
            } catch (Exception e) {
                Toast.makeText(WordpressPostListActivityNewUnderDev.this, R.string.unable_to_load_data, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other posts are sorted newest first by date-time; this sort has no catch around it.
            Collections.sort(posts, new WordpressPostListNewDateComparator(this));
        }

        // The adapter, layout manager and divider are built only on the first call, so the
        // decoration is added once. Later calls only notify the adapter, which works because posts
        // is still the list object it was given.
        if (this.adapter == null) {
            adapter = new PostListAdapterWordpress(posts, new WordpressPostListNewItemClickListener(this), isCurrentAffairs);
            layoutManager = new LinearLayoutManager(getApplicationContext());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    layoutManager.getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

     /**
      * Refills the list in place so the adapter's reference stays valid. An empty cache on the first
      * load starts a fetch with a progress dialog, or shows a toast when offline.
      */
     final void loadPostsFromDb(boolean fetchIfEmpty) {
        if (posts == null) {
            posts = new ArrayList<>();
        } else {
            posts.clear();
        }

        posts.addAll(db.getPost(catId));

        if (posts == null || posts.isEmpty()) {
            // The callback passes false after a fetch, so an empty result is shown as an empty
            // list instead of triggering another fetch.
            if (!fetchIfEmpty) {
                displayPosts();
            } else if (Globals.isNetworkAvailable(getApplicationContext())) {
                fetchPosts(true);
            } else {
                Toast.makeText(WordpressPostListActivityNewUnderDev.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } else {
            displayPosts();
        }
    }

    private void fetchPosts(boolean isShowProgressDialog) {
         // db is recreated if it is missing, because the response callback skips storing posts
         // when db is null.
         if (db == null) {
            db = new DatabaseHandler(getApplicationContext());
        }

        if (isShowProgressDialog) {
            showProgressDialog();
        }

        ApiInterface apiService;

        if (isNoticeBoard) {
            apiService = ApiClientWpNoticeBoard.getClient().create(ApiInterface.class);
        } else {
            apiService = ApiClientWp.getClient().create(ApiInterface.class);
        }

        // Requests 40 posts per page for this category at the current page; all arguments are
        // passed as strings.
        Call<PostModel> call = apiService.getPostByCat(catId, "40", String.valueOf(page));

        call.enqueue(new WordpressPostListNewResponseCallback(this));
    }

    /**
     * Favorites are loaded without the category id, then sorted like any other list.
     */
    private void loadFavorites() {
        if (posts == null) {
            posts = new ArrayList<>();
        } else {
            posts.clear();
        }
        posts.addAll(db.getFavPostAll());

        displayPosts();
    }

    /**
     * Parses a slug in the dd-MM-yyyy pattern with the default locale and time zone. A slug that
     * does not match is logged and gives null, which makes the slug comparator throw.
     */
    final Date parseDayMonthYear(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date strDate = null;
        try {
            strDate = formatter.parse(date);
        } catch (ParseException e) {
            Log.e("Robin", "ms:" +date );
        }
        return strDate;
    }

      /**
       * Parses post dates in the yyyy-MM-dd HH:mm:ss pattern; a failure is ignored and gives null.
       * Each call builds a new formatter, so a sort creates one for every date it compares.
       */
      Date parseDateTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date strDate = null;
        try {
            strDate = formatter.parse(date);
        } catch (ParseException e) {
 
        }
        return strDate;
    }
 }
