/*
 * Handles a failed Firestore write of coupon course details by posting a failed CallBackModel with
 * the exception message to the view model and logging a warning.
 */
package com.braviria.techiapplib.newOtpLogin

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel

internal class CouponCourseFailureListener(private val viewModel: UserInfoViewModel) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        viewModel.liveDataCallBackModel.value = CallBackModel(false, "Error : ${e.message}")
        Log.w(viewModel.logTag, "Error adding COUPON DETAILS", e)
    }
}
