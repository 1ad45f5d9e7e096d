package com.braviria.techiapplib;

import android.content.Intent;
import android.widget.Toast;

import com.braviria.techiapplib.models.testModel.TestSetsModel;
import com.braviria.techiapplib.testBraviRia.activity.CatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TestSetsCallback implements Callback<TestSetsModel> {
    final HomeBaseActivty activity;

    TestSetsCallback(final HomeBaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<TestSetsModel> call, final Throwable t) {
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(final Call<TestSetsModel> call, final Response<TestSetsModel> response) {
        // Only the first set in data is passed on, as the string extras SetID, PaymentMsg and
        // PaymentPrice. String.valueOf turns a null message or price into the text "null". A reply
        // without sets gets the error toast.
        if (response.body() != null && response.body().getSuccess() && !response.body().getData().isEmpty()) {
            final Intent intent = new Intent(this.activity, CatActivity.class);
            intent.putExtra("SetID", String.valueOf(response.body().getData().get(0).getId()));
            intent.putExtra("PaymentMsg", String.valueOf(response.body().getData().get(0).getMsgPayment()));
            intent.putExtra("PaymentPrice", String.valueOf(response.body().getData().get(0).getPrice()));
            this.activity.startActivity(intent);
        }
        else {
            Toast.makeText(this.activity, R.string.error_load_test_set, Toast.LENGTH_SHORT).show();
        }
        // The progress dialog is dismissed on every path: after starting the activity, after the
        // error toast, and in onFailure.
        this.activity.dismissProgressDialog();
    }
}
