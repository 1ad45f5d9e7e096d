/*
 * Maps a fetched Firestore document to a UserInfo object and publishes it on the view model's
 * user-data holder.
 */
package com.braviria.techiapplib.newOtpLogin;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.braviria.techiapplib.models.newOtpLoginModel.UserInfo;

final class UserInfoLoadListener implements OnSuccessListener<DocumentSnapshot> {


    final UserInfoViewModel viewModel;

    @Override
    public final void onSuccess(DocumentSnapshot ds) {
        // toObject returns null when the document does not exist. Observers then receive null, so
        // they must handle a missing user.
        UserInfo userInfo = ds.toObject(UserInfo.class);
        if (userInfo != null) {
            viewModel.getLiveDataUserData().setValue(userInfo);
        } else {
            viewModel.getLiveDataUserData().setValue(null);
        }

    }

    UserInfoLoadListener(UserInfoViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
