/*
 * When user data arrives for the user-info screen and the record has a mobile number, saves the
 * entered name against the stored mobile number. Otherwise it shows an "Invalid Data" toast.
 */
package com.braviria.techiapplib.newOtpLogin

import androidx.lifecycle.Observer
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.newOtpLoginModel.UserInfo

internal class UserInfoDataObserver(private val userInfoFragment: UserInfoFragment) :
    Observer<UserInfo> {
    override fun onChanged(userInfo: UserInfo?) {
        if (userInfoFragment.activity is BaseActivity) {
            (userInfoFragment.activity as BaseActivity).dismissProgressDialog()
        }
        // The dialog dismissed above is shown again because saveUserData starts another Firestore
        // write, whose result arrives through the callback LiveData.
        if (userInfo != null && userInfo.mobile_number.isNotBlank()) {
            if (userInfoFragment.activity is BaseActivity)
                (userInfoFragment.activity as BaseActivity).showProgressDialog()
            userInfoFragment.userInfoViewModel.saveUserData(
                userInfoFragment.enteredName,
                userInfoFragment.sharedPrefManager.userMobile!!
            )
        } else {
            if (userInfoFragment.activity is BaseActivity)
                (userInfoFragment.activity as BaseActivity).showToast("Invalid Data")
        }
    }
}
