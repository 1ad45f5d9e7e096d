/*
 * Receives the category list from a Retrofit call for CatActivity. A 200 reply with a non-empty
 * data list replaces activity.catData and calls showCategories. Any other reply shows an error
 * toast, with the server message appended when a body exists. Every outcome, including a network
 * failure, dismisses the progress dialog.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.TestCatModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CatResponseCallback implements Callback<TestCatModel>{
    final CatActivity activity;

    CatResponseCallback(CatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<TestCatModel> call, Throwable t) {
        activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<TestCatModel> call, Response<TestCatModel> response) {
        if (response.code() == 200 && response.body() != null
                && response.body().getData() != null && !response.body().getData().isEmpty()) {
            // Clearing first keeps a repeated load from adding the same categories twice to the
            // shared list.
            activity.catData.clear();
            activity.catData.addAll(response.body().getData());
            activity.showCategories();
        } else {
            // error responses carry no body
            String msg = response.body() != null ? response.body().getMsg() : "";
            Toast.makeText(activity, activity.getString(R.string.error) + msg, Toast.LENGTH_SHORT).show();
        }
        activity.dismissProgressDialog();
    }
}
