/*
 * Observes loaded user info on the OTP screen. It hides the progress dialog, caches a non-null
 * name in shared preferences, and reports a stuck state when the record or its mobile number is
 * missing.
 */
package com.braviria.techiapplib.newOtpLogin

import androidx.lifecycle.Observer
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.newOtpLoginModel.UserInfo

internal class OtpUserInfoObserver(private val otpFragment: OTPFragment) : Observer<UserInfo> {
    override fun onChanged(userInfo: UserInfo?) {
        if (otpFragment.activity is BaseActivity) {
            (otpFragment.activity as BaseActivity).dismissProgressDialog()
        }
        // A null record or a null name leaves the stored user name untouched.
        if (userInfo?.name != null) {
            otpFragment.sharedPrefManager.userName = userInfo.name
        }
        otpFragment.handleStuckState(userInfo == null || userInfo.mobile_number.isBlank())
    }
}
