/*
 * Reacts to each CallBackModel posted by the view model by showing its message and hiding the
 * progress dialog. On success it clears the stuck-on-user-info flag, stores the entered name and
 * starts the splash activity.
 */
package com.braviria.techiapplib.newOtpLogin

import androidx.lifecycle.Observer
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel
import com.braviria.techiapplib.util.Globals

internal class UserInfoCallBackObserver(private val userInfoFragment: UserInfoFragment) :
    Observer<CallBackModel> {
    override fun onChanged(callBackModel: CallBackModel) {
        if (userInfoFragment.activity is BaseActivity) {
            (userInfoFragment.activity as BaseActivity).showToast(callBackModel.msg)
            (userInfoFragment.activity as BaseActivity).dismissProgressDialog()
        }
        // Failures only show the message, leaving the user on this screen to try again.
        if (callBackModel.isSuccess) {
            userInfoFragment.sharedPrefManager.setIsStuckOnUserInfo(false)
            userInfoFragment.sharedPrefManager.userName = userInfoFragment.enteredName
            Globals.startSplashActivity(userInfoFragment.activity)
        }
    }
}
