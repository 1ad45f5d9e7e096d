/*
 * Handles a failed save of the user document started by saveUserData. It posts a failed
 * CallBackModel with the exception message for observers and logs a warning with the exception.
 */
package com.braviria.techiapplib.newOtpLogin

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel

internal class SaveUserFailureListener(private val viewModel: UserInfoViewModel) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        viewModel.liveDataCallBackModel.value = CallBackModel(false, "Error : ${e.message}")
        Log.w(viewModel.logTag, "Error adding document", e)
    }
}
