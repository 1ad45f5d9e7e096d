/*
 * Lists the available courses in a two-column grid, reusing the category screen's layout. Courses
 * are fetched only over the network: when offline, a toast is shown and the list stays empty. The
 * Retrofit reply goes to CourseResponseCallback. showCourses then binds whatever is in courseList,
 * and item and back clicks are handled by CourseItemClickListener and CourseBackClickListener.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.DataItemCourse;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.testBraviRia.adapter.CourseAdapter;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.GridSpacingItemDecoration;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;

public class CourseActivity extends BaseActivity {
    CourseAdapter adapter;
    RecyclerView recyclerView;
    SharedPrefManager prefManager;
    ArrayList<DataItemCourse> courseList;

    GridLayoutManager layoutManager;



    /**
     * No local cache is consulted here, unlike the category and set screens; offline the user only
     * sees the "Internet Error" toast.
     */
    private void loadCourses() {
        courseList = new ArrayList<>();
        if (!Globals.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show();
        } else {
            fetchCourses();
        }
    }

    /**
     * Package-visible so code outside this class can call it once courseList is filled; each call
     * builds a new adapter and layout manager and adds another spacing decoration.
     */
    final void showCourses() {
        if (courseList != null && !courseList.isEmpty()) {
            adapter = new CourseAdapter(courseList, new CourseItemClickListener(this));
            recyclerView.setNestedScrollingEnabled(false);
            layoutManager=new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

        }

    }

    /**
     * Same dp-to-pixel rounding as the category screen, e.g. 10 dp at density 3.0 gives 30 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_cat_test, so the back button and RecyclerView ids looked up below must
        // exist in that layout.
        setContentView(R.layout.activity_cat_test);
        prefManager = new SharedPrefManager(getApplicationContext());
        findViewById(R.id.image_back).setOnClickListener(new CourseBackClickListener(this));
        recyclerView = findViewById(R.id.recycleview);
        loadCourses();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }




    /**
     * Requests the root course list with a fixed key string; the reply is delivered asynchronously
     * to CourseResponseCallback.
     */
    private void fetchCourses() {
        showProgressDialog();
        ApiClientTest.getClient().create(ApiInterface.class).getRootCourse("YOUR_COURSE_API_KEY")
                .enqueue(new CourseResponseCallback(this));
    }
}
