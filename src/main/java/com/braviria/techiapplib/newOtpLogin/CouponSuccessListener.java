/*
 * Gives the same response as CouponReferenceListener, but for a write task that completes with no
 * result (Void).
 */
package com.braviria.techiapplib.newOtpLogin;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

final class CouponSuccessListener<TResult> implements OnSuccessListener<Void> {


    final UserInfoViewModel viewModel;
    final boolean showMessage;
    @Override
    public final void onSuccess(Void unused) {
        // showMessage decides whether observers hear of the success. The log line runs either way.
        if (showMessage){
            viewModel.getLiveDataCallBackModel().setValue(new CallBackModel(true,"Coupon Applied SuccessFully"));
        }
        Log.d(viewModel.logTag, "COUPON DETAILS added in firebase");
    }

    CouponSuccessListener(UserInfoViewModel viewModel, boolean showMessage) {

        this.viewModel = viewModel;
        this.showMessage = showMessage;
    }
}
