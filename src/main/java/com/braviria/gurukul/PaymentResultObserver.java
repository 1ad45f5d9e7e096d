/*
 * Reacts to the result that UserInfoViewModel posts to its callback LiveData after recordPurchase.
 */
package com.braviria.gurukul;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

class PaymentResultObserver implements Observer<CallBackModel> {
    final PaymentGatwayActivty activity;

    PaymentResultObserver(PaymentGatwayActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CallBackModel callBackModel) {
        activity.dismissProgressDialog();

        // On success the keyboard is hidden and the screen finishes with RESULT_OK. The toast
        // below is shown in both cases, so a failure leaves the user on the payment screen with
        // only the message.
        if (callBackModel.isSuccess()) {
            activity.hideSoftInputKeyboard();
            Intent mIntent = new Intent();
            activity.setResult(Activity.RESULT_OK, mIntent);
            activity.finish();
        }

        Toast.makeText(activity, callBackModel.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
