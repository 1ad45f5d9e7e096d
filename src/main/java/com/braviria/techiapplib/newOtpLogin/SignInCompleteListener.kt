/*
 * Completes a Firebase phone sign-in. On success it stores the user's uid, phone number and
 * logged-in flag in shared preferences, closes the progress dialog and lets whichever of
 * OTPFragment or LoginFragment is showing continue with proccessUserData. On failure it logs the
 * error, shows toasts and closes the dialog.
 */
package com.braviria.techiapplib.newOtpLogin

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException

internal class SignInCompleteListener(private val loginActivity: LoginActivity) :
    OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // Sign in success, update UI with the signed-in user's information
            Log.d(loginActivity.TAG, "signInWithCredential:success")
            val user = task.result?.user
            if (user != null) {
                val phoneNumber = user.phoneNumber
                // Preferences are written only when both a user and a phone number exist;
                // otherwise the flow continues without saving login state.
                if (phoneNumber != null) {
                    // save the logged-in user to the preferences
                    loginActivity.sharedPrefManager.userLoginID = user.uid
                    loginActivity.sharedPrefManager.userMobile = phoneNumber
                    loginActivity.sharedPrefManager.setIsLogin(true)
                }
            }

            loginActivity.dismissProgressDialog()
            // Either fragment may be on screen when sign-in completes, so the one currently shown
            // takes the next step; any other fragment gets nothing.
            val currentFragment = loginActivity.findCurrentFragment()
            if (currentFragment is OTPFragment) {
                if (user != null && user.uid != null)
                    currentFragment.proccessUserData()
            } else if (currentFragment is LoginFragment) {
                if (user != null && user.uid != null)
                    currentFragment.proccessUserData()
            }
        } else {
            // Sign in failed, display a message and update the UI
            Log.w(loginActivity.TAG, "signInWithCredential:failure", task.exception)
            // An invalid code gives two toasts in turn: "Invalid OTP!" and then the exception's
            // own message.
            if (task.exception is FirebaseAuthInvalidCredentialsException) {
                // The verification code entered was invalid
                loginActivity.showToast("Invalid OTP!")
            }
            loginActivity.showToast(task.exception?.localizedMessage)
            loginActivity.dismissProgressDialog()
        }
    }
}
