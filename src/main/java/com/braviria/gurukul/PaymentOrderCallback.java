/*
 * Handles the order-id request made by requestOrderId. A body with an order id starts the
 * Instamojo payment, while a network failure, an empty body or a missing id shows a retry toast
 * and closes the payment screen.
 */
package com.braviria.gurukul;

import com.braviria.techiapplib.models.paymentGatway.ResponsePGOrderGurukul;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentOrderCallback implements Callback<ResponsePGOrderGurukul> {
    final PaymentGatwayActivty activity;

    PaymentOrderCallback(PaymentGatwayActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponsePGOrderGurukul> call, Throwable t) {
        activity.showToast("Please Try Again");
        activity.dismissProgressDialog();
        activity.finish();
    }

    @Override
    public void onResponse(Call<ResponsePGOrderGurukul> call, Response<ResponsePGOrderGurukul> response) {

        if (response.body() != null && response.body().getOrderId()!=null) {

            activity.startPayment(response.body().getOrderId());
        } else {
            activity.showToast("Please Try Again");
            activity.finish();

        }
        // Dismissed after either branch, so the progress dialog shown by requestOrderId is gone
        // once a response is handled.
        activity.dismissProgressDialog();
    }
}
