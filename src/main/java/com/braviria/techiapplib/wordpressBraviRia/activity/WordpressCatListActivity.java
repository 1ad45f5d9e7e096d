/*
 * Lists the WordPress subcategories of the category id passed in the intent, reading them from the
 * local database and refreshing them from the server. loadCategories fills the list from
 * DatabaseHandler.getAllPostByParentCategory. Network requests go through getSubCategoryByParentId
 * with WordpressCatResponseCallback. The back, retry, refresh and item listeners each call back
 * into this activity. The categories list object is kept for the adapter's lifetime so that
 * reloads can refill it in place.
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
import com.braviria.techiapplib.models.Categories;
import com.braviria.techiapplib.retrofit.ApiClientWp;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.DatabaseHandler;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.wordpressBraviRia.adapter.CatAdapterWordpress;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class WordpressCatListActivity extends BaseActivity {
    DatabaseHandler dbHandler;
    RecyclerView catList;
    ArrayList<Categories> categories;
    private CatAdapterWordpress catAdapter;
    SwipeRefreshLayout swipeRefresh;
    String catId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_wordpress);

        catId = getIntent().getStringExtra("CatId");
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);

        ImageView ivBack = findViewById(R.id.image_back);
        ivBack.setOnClickListener(new WordpressCatListBackClickListener(this));

        dbHandler = new DatabaseHandler(this);
        catList = findViewById(R.id.cat_list);

        // When online, a silent fetch starts first, then stored categories are shown at once. If
        // the store is empty, loadCategories(true) also fetches, this time with the progress
        // dialog.
        if (Globals.isNetworkAvailable(getApplicationContext()))
            fetchCategories(false);
        loadCategories(true);

        ImageView ivRefresh = findViewById(R.id.iv_refersh);

        ivRefresh.setVisibility(View.VISIBLE);
        ivRefresh.setOnClickListener(new WordpressCatListRetryClickListener(this));
        swipeRefresh.setOnRefreshListener(new WordpressCatListRefreshListener(this));
    }

    // Only the first load fetches when nothing is stored; a reply's reload shows what it stored.
    final void loadCategories(boolean fetchIfEmpty) {
        // The list is cleared and refilled rather than replaced, because the adapter was built on
        // this same object and notifyDataSetChanged only shows changes to it.
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            categories.clear();
        }
        categories.addAll(dbHandler.getAllPostByParentCategory(catId));
        if (categories != null && !categories.isEmpty()) {
            if (catAdapter == null) {
                // The divider, layout manager and adapter are set up only on the first non-empty
                // load, so later reloads never add a second divider.
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(catList.getContext(), LinearLayoutManager.VERTICAL);
                catList.addItemDecoration(dividerItemDecoration);

                final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                catList.setLayoutManager(layoutManager);
                catAdapter = new CatAdapterWordpress(categories, this, new WordpressCatItemClickListener(this));
                catList.setAdapter(catAdapter);
            } else {
                catAdapter.notifyDataSetChanged();
            }
        } else if (fetchIfEmpty) {
            if (Globals.isNetworkAvailable(getApplicationContext())) {
                fetchCategories(true);
            } else {
                Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When online, shows the swipe spinner and fetches with the progress dialog; offline, it only
     * shows the no-internet toast.
     */
    final void refreshCategories() {
        if (Globals.isNetworkAvailable(getApplicationContext())) {
            swipeRefresh.setRefreshing(true);
            fetchCategories(true);
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * showProgress is false only for the silent fetch from onCreate; the reply is handled by
     * WordpressCatResponseCallback with this activity.
     */
    private void fetchCategories(boolean showProgress) {
        if (showProgress)
            showProgressDialog();
        Retrofit retrofit = ApiClientWp.getClient();
        ApiInterface api = retrofit.create(ApiInterface.class);
        api.getSubCategoryByParentId(catId).enqueue(new WordpressCatResponseCallback(this));
    }
}
