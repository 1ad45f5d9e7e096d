/*
 * Handles the server reply for the home sets. A successful body replaces activity.sets, clears the
 * cached sets, saves the new ones and calls showSets. A missing or unsuccessful body shows a
 * load-error toast. A network failure is logged. Every outcome dismisses the progress dialog.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.util.Log;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.models.testModel.TestSetsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeSetsResponseCallback implements Callback<TestSetsModel>{
    final HomeQuizActivity activity;

    HomeSetsResponseCallback(HomeQuizActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<TestSetsModel> call, Throwable t) {
        Log.e("Error ", String.valueOf(t.getMessage()));
        activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<TestSetsModel> call, Response<TestSetsModel> response) {

        if (response.body() != null && response.body().getSuccess()) {
            activity.sets.clear();
            activity.sets.addAll(response.body().getData());

            // The cache is cleared before saving, so rows from an earlier response don't remain
            // next to the new ones.
            activity.clearSetsCache();

            // The array is sized to the list, so toArray fills it in place and returns the same
            // array.
            SetsDataTest[] data = new SetsDataTest[activity.sets.size()];

            activity.saveSets(activity.sets.toArray(data));

            activity.showSets();

        } else {
            Toast.makeText(activity, R.string.error_load_data, Toast.LENGTH_SHORT).show();
        }
        activity.dismissProgressDialog();
    }
}
