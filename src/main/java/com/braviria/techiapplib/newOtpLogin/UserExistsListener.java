/*
 * Turns a Firestore query result into a yes or no CallBackModel on the view model.
 */
package com.braviria.techiapplib.newOtpLogin;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

final class UserExistsListener<TResult> implements OnSuccessListener<QuerySnapshot> {


    final UserInfoViewModel viewModel;

    @Override
    public final void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        // A null or empty snapshot counts as no match and posts false with "Fail". One or more
        // documents post true with "Success".
        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
            viewModel.getLiveDataCallBackModel().setValue(new CallBackModel(true, "Success"));
        } else {
            viewModel.getLiveDataCallBackModel().setValue(new CallBackModel(false, "Fail"));
        }

    }

    UserExistsListener(UserInfoViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
