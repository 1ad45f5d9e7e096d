/*
 * Reads the code from the OTP view and, if it is six characters after trimming, asks LoginActivity
 * to verify it; otherwise it shows an "Invalid OTP" toast.
 */
package com.braviria.techiapplib.newOtpLogin

import android.view.View
import com.mukesh.OtpView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R

internal class VerifyOtpClickListener(private val otpFragment: OTPFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Under any other host the click does nothing, not even a toast.
        if (otpFragment.activity is LoginActivity) {
            val otp = otpFragment.requireView().findViewById<OtpView>(R.id.inputOTPView).text.toString()
            if (!otp.isNullOrBlank() && otp.trim().length == 6)
                (otpFragment.activity as LoginActivity).verifyOTP(otp)
            else
                (otpFragment.activity as BaseActivity).showToast("Invalid OTP")
        }
    }
}
