/*
 * Observes loaded user info for the login screen. It closes any progress dialog, then tells the
 * fragment it is stuck when there is no record or the mobile number is blank.
 */
package com.braviria.techiapplib.newOtpLogin

import androidx.lifecycle.Observer
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.newOtpLoginModel.UserInfo

internal class LoginUserInfoObserver(private val loginFragment: LoginFragment) : Observer<UserInfo> {
    override fun onChanged(userInfo: UserInfo?) {
        if (loginFragment.activity is BaseActivity) {
            (loginFragment.activity as BaseActivity).dismissProgressDialog()
        }
        loginFragment.handleStuckState(userInfo == null || userInfo.mobile_number.isBlank())
    }
}
