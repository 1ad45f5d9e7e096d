/*
 * When reading user data fails, sets the view model's user LiveData to null so observers see no
 * user.
 */
package com.braviria.techiapplib.newOtpLogin

import com.google.android.gms.tasks.OnFailureListener

internal class GetUserDataFailureListener(private val viewModel: UserInfoViewModel) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        viewModel.liveDataUserData.value = null
    }
}
