/*
 * Shows a progress dialog when the host is a BaseActivity, then reads the name typed on the
 * user-info screen and hands it to the fragment's saveUserName.
 */
package com.braviria.techiapplib.newOtpLogin

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R

internal class SubmitNameClickListener(private val userInfoFragment: UserInfoFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (userInfoFragment.activity is BaseActivity)
            (userInfoFragment.activity as BaseActivity).showProgressDialog()
        val name =
            userInfoFragment.requireView().findViewById<TextInputEditText>(R.id.inputName).text.toString()
        userInfoFragment.saveUserName(name)
    }
}
