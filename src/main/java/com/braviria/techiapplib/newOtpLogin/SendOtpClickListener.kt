/*
 * Checks the mobile number typed on the login screen and, when it passes, asks the hosting
 * LoginActivity to send a verification code; otherwise it shows a toast saying what went wrong.
 */
package com.braviria.techiapplib.newOtpLogin

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.braviria.techiapplib.R

internal class SendOtpClickListener(private val loginFragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val mobileNumber: String =
            loginFragment.requireView().findViewById<EditText>(R.id.inputMobile).text.toString()
        // Only the trimmed length is tested, so "12345 67890" (length 11) is rejected while any
        // ten characters pass.
        if (!mobileNumber.isNullOrBlank() && mobileNumber.trim().length == 10) {
            // A host other than LoginActivity cannot send the code, so the user is asked to retry.
            if (loginFragment.activity is LoginActivity)
                (loginFragment.activity as LoginActivity).sendVerificationCode(mobileNumber)
            else {
                Toast.makeText(loginFragment.context, "Please Try Again!", Toast.LENGTH_LONG)
                    .show()
            }
        } else
            Toast.makeText(loginFragment.context, "Enter 10 digit mobile number", Toast.LENGTH_LONG)
                .show()
    }
}
