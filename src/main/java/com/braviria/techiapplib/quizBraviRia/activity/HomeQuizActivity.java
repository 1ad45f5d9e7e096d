/*
 * Lists this app's quiz sets, first from the local cache and then from the server. onCreate starts
 * a background load of cached sets and, when the network is up, a request handled by
 * HomeSetsResponseCallback. showSets renders the shared sets list. saveSets and clearSetsCache
 * hand Room work to a single-thread executor, so cache deletes and inserts run one at a time in
 * the order they were submitted.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.AppDatabase;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.quizBraviRia.adapter.QuizHomeAdapter;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.Globals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HomeQuizActivity extends BaseActivity {

    RecyclerView recyclerView;
    QuizHomeAdapter adapter;
    List<SetsDataTest> sets;
    AppDatabase database;
    /**
     * One worker thread keeps cache writes in submission order, so a clear queued before an insert
     * finishes first.
     */
    final Executor executor = Executors.newFixedThreadPool(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_home);

        database = AppDatabase.getAppDatabase(getApplicationContext());

        recyclerView = findViewById(R.id.cat_list);

        ImageView back_image=findViewById(R.id.image_back);
        back_image.setOnClickListener(new HomeQuizBackClickListener(this));

        // Starts empty; showSets ignores it until it holds items.
        sets = new ArrayList<>();

        // The cache load starts before the network request, so cached sets can appear while the
        // request is pending.
        loadSetsFromCache();

        if (Globals.isNetworkAvailable(getApplicationContext()))
        {
            fetchSets();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Method load Sets from Cache
     */
    private void loadSetsFromCache() {
        // Database operation can not be done on main thread
        new HomeSetsLoadTask(this).execute();
    }

    /**
     * Method make a request to get All Sets
     */
    private void fetchSets() {
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);

        // The package name is sent as the request argument; the response goes to the callback,
        // which is given this instance.
        apiService.getQuizSets(getPackageName()).enqueue(new HomeSetsResponseCallback(this));
    }

    /**
     * Method set Data in Recycler View
     */
    final void showSets() {
        // Null or empty data leaves both the list and the progress dialog untouched.
        if(sets != null && !sets.isEmpty()){
            if(adapter == null){
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                adapter = new QuizHomeAdapter(sets, new HomeSetClickListener(this));
                recyclerView.setAdapter(adapter);
            }
            else{
                adapter.notifyDataSetChanged();
            }

            // The dialog is dismissed only when there was data to show.
            dismissProgressDialog();
        }
    }

    /**
     * Method save Data in Cache
     * @param setData datas to be saved
     */
    final void saveSets(SetsDataTest[] setData){
        // Returns silently on null input or when no database was obtained.
        if (setData == null || database == null){
            return;
        }
        executor.execute(new HomeSetsInsertTask(this, setData));
    }

    /**
     * Method to deleted all the data from cache
     */
    final void clearSetsCache(){
        if (database == null){
            return;
        }
        executor.execute(new HomeSetsDeleteTask(this));
    }

}
