/*
 * On a successful Firestore write that has no result value, posts a success CallBackModel to the
 * view model and logs under its tag.
 */
package com.braviria.techiapplib.newOtpLogin;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

final class UserAddedListener implements OnSuccessListener<Void> {


    final UserInfoViewModel viewModel;

    @Override
    public final void onSuccess(Void aVoid) {
        viewModel.getLiveDataCallBackModel().setValue(new CallBackModel(true, "Data Added Successfully"));
        Log.d(viewModel.logTag, "User added in firebase");
    }

    UserAddedListener(UserInfoViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
