/*
 * When reading a purchased-test collection fails, posts a failed CallBackModel with a fixed
 * message; the exception is neither shown nor logged.
 */
package com.braviria.techiapplib.newOtpLogin

import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel

internal class PurchaseTestFailureListener(private val viewModel: UserInfoViewModel) :
    OnFailureListener {
    override fun onFailure(it: Exception) {
        viewModel.liveDataCallBackModel.value = CallBackModel(false, "Failure Listner")
    }
}
