/*
 * Shows the quiz categories of one set as a vertical list. onCreate reads the set id from the
 * launching intent. When the id is present, loadCategories resets catData and, if the network is
 * up, fetchCategories shows a progress dialog and queues the request with a CatResponseCallback
 * that holds this activity. showCategories puts catData on screen: the first call that finds data
 * builds the adapter and list setup, and later calls only refresh it.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.quizBraviRia.adapter.QuizCatAdapter;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;

public class CatActivity extends BaseActivity {
    RecyclerView recyclerView;
    QuizCatAdapter adapter;
    ArrayList<CatDataTest> catData;
    String setId;
    SharedPrefManager prefManager;
    String paymentMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_test);

        paymentMsg= getIntent().getStringExtra("PaymentMsg");
        prefManager = new SharedPrefManager(getApplicationContext());

        ImageView back_image=findViewById(R.id.image_back);
        back_image.setOnClickListener(new CatBackListener(this));

        recyclerView = findViewById(R.id.recycleview);

        setId = getIntent().getStringExtra("SetID");

        // Without a set id there is nothing to request, so only a toast is shown and the list
        // stays empty.
        if(setId != null){
            loadCategories();
        }else{
            showToast("Unable to get Data");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter stays null until showCategories has run with data, so an early resume skips the
        // refresh.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private void loadCategories() {

        // Each load starts from a fresh empty list; offline it stays empty and showCategories
        // draws nothing.
        catData = new ArrayList<>();

        if (Globals.isNetworkAvailable(getApplicationContext()))
        {
            fetchCategories();
        }
    }

    /**
     * Method set Data in Recycler View
     */
    final void showCategories() {
        // Null or empty data leaves the screen unchanged and creates no adapter.
        if (catData != null && !catData.isEmpty()) {
            if (adapter == null) {
                adapter = new QuizCatAdapter(catData,CatActivity.this, new CatItemClickListener(this));
                recyclerView.setNestedScrollingEnabled(false);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Method make a request to get Cat data
     */
    private void fetchCategories() {
        showProgressDialog();

        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);

        // Retrofit's enqueue runs the call off the main thread; the result reaches the activity
        // only through CatResponseCallback, which is given this instance.
        apiService.getQuizCatBySetId(setId).enqueue(new CatResponseCallback(this));
    }
}
