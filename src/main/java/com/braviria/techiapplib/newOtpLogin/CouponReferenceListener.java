/*
 * Success callback for a Firestore write whose task yields a DocumentReference. It logs under the
 * view model's tag and can also post a success CallBackModel.
 */
package com.braviria.techiapplib.newOtpLogin;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

final class CouponReferenceListener<TResult> implements OnSuccessListener<DocumentReference> {


    final UserInfoViewModel viewModel;
    final boolean showMessage;
    @Override
    public final void onSuccess(DocumentReference documentReference) {
        // When showMessage is false the write is only logged, so observers of the callback model
        // are not notified.
        if (showMessage){
            viewModel.getLiveDataCallBackModel().setValue(new CallBackModel(true,"Coupon Applied SuccessFully"));
        }
        Log.d(viewModel.logTag, "COUPON DETAILS added in firebase");
    }

    CouponReferenceListener(UserInfoViewModel viewModel, boolean showMessage) {

        this.viewModel = viewModel;
        this.showMessage = showMessage;
    }
}
