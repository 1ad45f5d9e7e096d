/*
 * Lists the test sets of one course in a vertical list, and requires a "courseId" intent extra.
 * Without that id it shows a toast and closes before any view is bound. Offline it shows every set
 * cached in TestDatabaseHandler. Online it requests the sets for this app's package name and the
 * course id, and HomeSetsResponseCallback handles the reply. showSets binds setsList to a
 * TestSetsAdapter whose clicks go to HomeSetClickListener.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.testBraviRia.adapter.TestSetsAdapter;
import com.braviria.techiapplib.testBraviRia.util.TestDatabaseHandler;
import com.braviria.techiapplib.util.Globals;

import java.util.ArrayList;

public class HomeActivityTest extends BaseActivity {
    TestSetsAdapter adapter;
    private String courseId;

    RecyclerView recyclerView;
    TestDatabaseHandler databaseHandler;
    ArrayList<SetsDataTest> setsList;



    /**
     * Sends the app's package name and the course id, so the server can return sets for this app
     * and course.
     */
    private void fetchSets() {
        showProgressDialog();
        ApiClientTest.getClient().create(ApiInterface.class).getSets(getPackageName(),courseId )
                .enqueue(new HomeSetsResponseCallback(this));
    }

    /**
     * Package-visible so code outside this class can call it after filling setsList; nothing
     * changes when the list is null or empty.
     */
    final void showSets() {
        if (setsList != null && !setsList.isEmpty()) {
            adapter = new TestSetsAdapter(setsList, this, new HomeSetClickListener(this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        courseId = getIntent().getStringExtra("courseId");
        // The early return matters because finish() does not stop onCreate, and loadSets below
        // would otherwise run with no course.
        if(courseId == null){
            Toast.makeText(this,"Id Missing", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        databaseHandler = new TestDatabaseHandler(getApplicationContext());
        recyclerView = findViewById(R.id.recycleview);
        loadSets();
        findViewById(R.id.image_back).setOnClickListener(new HomeBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * The offline branch uses getAllSets(), which takes no course id, so the cached list is not
     * limited to courseId.
     */
    private void loadSets() {
        setsList = new ArrayList<>();
        if (!Globals.isNetworkAvailable(getApplicationContext())) {
            setsList.addAll(databaseHandler.getAllSets());
            if(setsList != null && !setsList.isEmpty())
                showSets();
        } else {
            fetchSets();
        }
    }
}
