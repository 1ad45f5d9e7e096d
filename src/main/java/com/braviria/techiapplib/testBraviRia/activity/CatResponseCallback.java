/*
 * Receives the category list reply for CatActivity's set. A 200 reply with a non-empty list
 * replaces the set's cached categories in the local database, appends each kept category to the
 * activity's list, and redraws. Any other reply shows an error toast with the server message, if
 * there is one. The progress dialog is dismissed on every reply and on a failed request.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.models.testModel.TestCatModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CatResponseCallback implements Callback<TestCatModel> {
        private final CatActivity activity;
        CatResponseCallback(CatActivity catActivity) {
            activity = catActivity;
        }
        @Override
        public void onResponse(Call<TestCatModel> call, Response<TestCatModel> response) {
            if (response.code()==200 && response.body() != null && response.body().getData()!=null && !response.body().getData().isEmpty()) {
                ArrayList<CatDataTest> list = response.body().getData();
                if (list!=null && !list.isEmpty()){
                    // Rows for this set are deleted only after a non-empty list has arrived, so an
                    // error reply leaves the cache as it was.
                    activity.databaseHandler.deleteCatBySetId(activity.setId);
                }
                for (CatDataTest catDataTest : list) {
                    // Categories whose paid flag is -1 are skipped and are kept neither in the
                    // list nor in the database.
                    if (catDataTest.getPaid()!=-1){
                        activity.catList.add(catDataTest);
                        activity.databaseHandler.addCatToDB(catDataTest);
                    }
                }
                activity.showCategories();
            } else {
                // error responses may come without a body
                String msg = response.body() != null ? response.body().getMsg() : "";
                Toast.makeText(activity, activity.getString(R.string.error) + msg, Toast.LENGTH_SHORT).show();
            }
            activity.dismissProgressDialog();
        }
        @Override
        public void onFailure(Call<TestCatModel> call, Throwable t) {
            activity.dismissProgressDialog();
        }
    }
