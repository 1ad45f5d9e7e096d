/*
 * Reports a failed coupon test write by posting a failed CallBackModel with the exception message
 * through the view model's LiveData, then logs the exception under its log tag.
 */
package com.braviria.techiapplib.newOtpLogin

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel

internal class CouponTestFailureListener(private val viewModel: UserInfoViewModel) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        viewModel.liveDataCallBackModel.value = CallBackModel(false, "Error : ${e.message}")
        Log.w(viewModel.logTag, "Error adding COUPON DETAILS", e)
    }
}
