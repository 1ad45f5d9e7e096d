/*
 * Shows the grid of test categories for one set, whose id arrives in the "SetID" intent extra.
 * When the device is offline, categories come from the local TestDatabaseHandler cache; otherwise
 * they are requested over Retrofit, and CatResponseCallback receives the reply. showCategories
 * builds the two-column grid on its first call and later only passes the purchase flag to the
 * adapter. Each onResume asks UserInfoViewModel for the user's purchase data for this set, and the
 * LiveData it exposes is observed through CatSuccessObserver from onCreate.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.newOtpLogin.UserInfoViewModel;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.testBraviRia.adapter.TestCatAdapter;
import com.braviria.techiapplib.testBraviRia.util.TestDatabaseHandler;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.GridSpacingItemDecoration;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;

public class CatActivity extends BaseActivity {
    /**
     * Set id taken from the intent; categories load only when it is present.
     */
    String setId;
    TestCatAdapter adapter;
    RecyclerView recyclerView;
    TestDatabaseHandler databaseHandler;
    ArrayList<CatDataTest> catList;

    GridLayoutManager layoutManager;
    private UserInfoViewModel viewModel;
    SharedPrefManager prefManager;
    String paymentMsg;
    String paymentPrice = null;

    /**
     * Purchase flag handed to the adapter; it starts false, so the first grid is built as not
     * purchased until showCategories runs again with a new value.
     */
    boolean isPurchased = false;




    /**
     * Converts density-independent pixels to whole screen pixels, e.g. 10 dp at density 2.0 gives
     * 20 px and at density 1.5 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_test);
        // The observer is registered with this activity as lifecycle owner, so results delivered
        // after onResume's request reach CatSuccessObserver only while the activity is active.
        viewModel  = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        viewModel.getLiveDataCallBackModel().observe(CatActivity.this, new CatSuccessObserver(CatActivity.this));
        paymentMsg = getIntent().getStringExtra("PaymentMsg");
        paymentPrice = getIntent().getStringExtra("PaymentPrice");
        prefManager = new SharedPrefManager(getApplicationContext());
        findViewById(R.id.image_back).setOnClickListener(new CatBackClickListener(this));
        databaseHandler = new TestDatabaseHandler(getApplicationContext());
        recyclerView = findViewById(R.id.recycleview);
        setId = getIntent().getStringExtra("SetID");
        if (setId != null) {
            loadCategories();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Purchase data is re-requested on every resume, not just once, and is skipped when no
        // mobile number is stored.
        if (prefManager.getUserMobile() != null)
            viewModel.getUserPurchaseTestData(prefManager.getUserMobile(), setId );
    }






    /**
     * A fresh list is created on each call, so offline results never add to earlier entries; when
     * offline and the cache has nothing for this set, nothing is shown.
     */
    private void loadCategories() {
        catList = new ArrayList<>();
        if (!Globals.isNetworkAvailable(getApplicationContext())) {
            catList.addAll(databaseHandler.getCatBySetId(setId));
            if(catList != null && !catList.isEmpty())
                showCategories();
        } else {
            fetchCategories();
        }

    }

    /**
     * Package-visible so code outside this class can trigger it; an empty or null list leaves the
     * screen unchanged.
     */
    final void showCategories() {
        if (catList != null && !catList.isEmpty()) {
            // The grid, spacing decoration and adapter are set up once, because each
            // addItemDecoration call would add one more spacing layer to the same RecyclerView.
            if(adapter == null) {
                adapter = new TestCatAdapter(catList, new CatItemClickListener(this), isPurchased);
                recyclerView.setNestedScrollingEnabled(false);
                layoutManager=new GridLayoutManager(this, 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
            else {
                adapter.updateIsPurchased(isPurchased);
            }

        }

    }

    /**
     * The progress dialog is shown before the asynchronous request; the reply is handled by
     * CatResponseCallback.
     */
    private void fetchCategories() {
        showProgressDialog();
        ApiClientTest.getClient().create(ApiInterface.class).getCatBySetId(setId)
                .enqueue(new CatResponseCallback(this));
    }
}
