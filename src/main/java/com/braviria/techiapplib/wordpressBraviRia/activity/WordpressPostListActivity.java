/*
 * Lists the WordPress posts of the intent's category, or the favourite posts when isFav is set, in
 * the order given by WordpressPostListDateComparator. Category posts come from
 * DatabaseHandler.getPost and are refreshed from either the notice-board client or the regular
 * WordPress client, depending on IsNoticeBoard. Favourites come only from the database and are
 * never fetched. showPosts builds the adapter on its first call and only notifies it after that,
 * so posts must stay the same list object.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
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

import retrofit2.Retrofit;

public class WordpressPostListActivity extends BaseActivity {
    RecyclerView recyclerView;
    ArrayList<Posts> posts;
    PostListAdapterWordpress adapter;
    private LinearLayoutManager layoutManager;
    private Boolean loading = false;
    /**
     * Private and never changed here, so every request asks for page 1.
     */
    private int page = 1;
    String catId;
    SwipeRefreshLayout swipeRefresh;
    DatabaseHandler dbHandler;
    boolean isFavList;
    boolean isNoticeBoard;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list_wordpress);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.lanuage);

        isFavList = getIntent().getBooleanExtra("isFav", false);
        isNoticeBoard = getIntent().getBooleanExtra("IsNoticeBoard", false);
        dbHandler = new DatabaseHandler(getApplicationContext());
        catId = getIntent().getStringExtra("CatId");

        ImageView ivBack = findViewById(R.id.image_back);
        ivBack.setOnClickListener(new WordpressPostListBackClickListener(this));

        // The favourites view gets no refresh icon and no network request; only a swipe, through
        // refreshPosts, reloads it.
        if (isFavList) {
            loadFavPosts();
        } else {
            // Stored posts are shown first. When none are stored and the device is online,
            // loadPosts(true) fetches with a dialog, and a second, silent fetch follows.
            loadPosts(true);
            if (Globals.isNetworkAvailable(getApplicationContext()))
                fetchPosts(false);
            ImageView ivRefresh = findViewById(R.id.iv_refersh);

            ivRefresh.setVisibility(View.VISIBLE);
            ivRefresh.setOnClickListener(new WordpressPostListRefreshClickListener(this));
        }

        swipeRefresh.setOnRefreshListener(new WordpressPostListRefreshListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Only the first load fetches when nothing is stored; a reply's reload shows what it stored.
    final void loadPosts(boolean fetchIfEmpty) {
        // Refilling the existing list rather than making a new one keeps the adapter, which was
        // built on this object, in step with notifyDataSetChanged.
        if (posts == null) {
            posts = new ArrayList<>();
        } else {
            posts.clear();
        }
        posts.addAll(dbHandler.getPost(catId));
        if (posts != null && !posts.isEmpty()) {
            showPosts();
        } else if (fetchIfEmpty) {
            if (Globals.isNetworkAvailable(getApplicationContext())) {
                fetchPosts(true);
            } else {
                Toast.makeText(this, "Error : Internet Not Available!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // The favourites list has no category to fetch: a swipe reloads the favourites.
    final void refreshPosts() {
        if (isFavList) {
            loadFavPosts();
            swipeRefresh.setRefreshing(false);
        } else if (Globals.isNetworkAvailable(getApplicationContext())) {
            swipeRefresh.setRefreshing(true);
            fetchPosts(true);
        } else {
            Toast.makeText(this, "Need Internet To Refresh!", Toast.LENGTH_SHORT).show();
        }
    }

    final void showPosts() {
        if (posts != null) {
            // Sorting runs on every show, so posts refilled from the database or from favourites
            // are reordered before the adapter is notified.
            Collections.sort(posts, new WordpressPostListDateComparator(this));
        }

        // Only the first call creates the adapter, layout manager and divider; later calls just
        // notify, which keeps a single divider.
        if (adapter == null) {
            adapter = new PostListAdapterWordpress(posts, new WordpressPostListItemClickListener(this), false);
            layoutManager = new LinearLayoutManager(getApplicationContext());

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void fetchPosts(boolean showProgress) {
        if (dbHandler == null)
            dbHandler = new DatabaseHandler(getApplicationContext());
        ApiInterface api;
        if (showProgress)
            showProgressDialog();
        // IsNoticeBoard only chooses which Retrofit client serves the request; both clients
        // receive the same getPostByCat call with the category, "50" and the current page.
        if (isNoticeBoard) {
            Retrofit retrofit = ApiClientWpNoticeBoard.getClient();
            api = retrofit.create(ApiInterface.class);
        } else {
            Retrofit retrofit = ApiClientWp.getClient();
            api = retrofit.create(ApiInterface.class);
        }
        api.getPostByCat(catId, "50", String.valueOf(page)).enqueue(new WordpressPostListResponseCallback(this));
    }

    /**
     * Favourites are shown even when the list is empty, which still creates the adapter so that
     * later reloads can notify it.
     */
    private void loadFavPosts() {
        if (posts == null) {
            posts = new ArrayList<>();

        } else {
            posts.clear();
        }

        posts.addAll(dbHandler.getFavPostAll());
        showPosts();
    }

    // Used by the date comparator to order posts
    Date parseDate(String date) {
        // A new parser is made on each call, so no SimpleDateFormat instance is shared. The input
        // must match the full date-and-time pattern: a string holding only the date part fails,
        // the ParseException is caught, and the method returns null to its caller.
        SimpleDateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return inputParser.parse(date);
        } catch (ParseException e) {

            return null;
        }
    }

}
