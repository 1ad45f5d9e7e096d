/*
 * Receives the test set list for HomeActivityTest. The progress dialog is dismissed on every reply
 * and on a failed request. A reply that reports no success, or has no body, only shows an error
 * toast.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.models.testModel.TestSetsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeSetsResponseCallback implements Callback<TestSetsModel> {
        private final HomeActivityTest activity;
        HomeSetsResponseCallback(HomeActivityTest homeActivityTest){
            activity =  homeActivityTest;
        }
        @Override
        public void onResponse(Call<TestSetsModel> call, Response<TestSetsModel> response) {
            // The HTTP code is not checked here; the body's own success flag decides which branch
            // runs.
            if (response.body() != null && response.body().getSuccess()) {
                ArrayList<SetsDataTest> list = response.body().getData();
                // All cached sets are cleared only when the new list has entries, so an empty list
                // keeps the old rows.
                if (!list.isEmpty()){
                    activity.databaseHandler.deleteAllTestSets();
                }
                for (SetsDataTest setsDataTest : list) {
                    // Sets with status -1 are skipped; every other set is appended to the list and
                    // stored before the sets are shown.
                    if (setsDataTest.getStatus()!=-1){
                        activity.setsList.add(setsDataTest);
                        activity.databaseHandler.addSetsToDB(setsDataTest);
                    }
                }
                activity.showSets();
            } else {
                Toast.makeText(activity, R.string.error_load_test_set, Toast.LENGTH_SHORT).show();
            }
            activity.dismissProgressDialog();
        }
        @Override
        public void onFailure(Call<TestSetsModel> call, Throwable t) {
            activity.dismissProgressDialog();
        }
    }
