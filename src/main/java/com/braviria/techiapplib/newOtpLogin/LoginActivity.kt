package com.braviria.techiapplib.newOtpLogin

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.util.SharedPrefManager
import java.util.concurrent.TimeUnit

/**
 * Hosts the login navigation graph and runs Firebase phone verification. The fragments call into
 * it for sending the code, checking the code and showing dialogs.
 */
class LoginActivity : BaseActivity() {

    var TAG: String = "Login"

    /**
     * This must be assigned through setCallbacks() before sendVerificationCode() runs, or reading
     * it throws UninitializedPropertyAccessException. LoginFragment.onViewCreated assigns it.
     */
    lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    lateinit var sharedPrefManager: SharedPrefManager

    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Stays empty until onCodeSent stores an ID. verifyOTP() builds no credential while it is
     * blank.
     */
    private var storedVerificationId:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_mobile)
        sharedPrefManager = SharedPrefManager(applicationContext)

    }

    fun sendVerificationCode(phoneNumber: String) {
        // The trimmed input must have exactly 10 characters; any other input returns without a
        // dialog or a request. "+91" is prefixed, so "9876543210" is sent as "+919876543210".
        if (!phoneNumber.isBlank() && phoneNumber.trim().length==10) {
            showProgressDialog()
            // Binding to this activity ties the callbacks to its lifecycle. The 60 seconds is how
            // long Firebase waits for automatic code retrieval.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+91$phoneNumber",  // Phone number to verify
                60,  // Timeout duration
                TimeUnit.SECONDS,  // Unit of timeout
                this,  // Activity (for callback binding)
                callbacks
            ) // OnVerificationStateChangedCallbacks

        }
    }

    fun verifyOTP(code:String){
        showProgressDialog()
        if (!storedVerificationId.isBlank() && !code.isBlank()) {
            // The credential pairs the ID from onCodeSent with the typed code. Whether the code is
            // correct is only known when sign-in completes.
            val credential = PhoneAuthProvider.getCredential(storedVerificationId, code)
            signInWithPhoneAuthCredential(credential)
        }
    }



    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        showProgressDialog()
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(this, SignInCompleteListener(this))
    }

    fun setCallbacks(){
        callbacks = object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted:$credential")
                // Firebase can verify without the user typing the code, through instant
                // verification or automatic SMS retrieval. The credential then goes straight to
                // sign-in.
                signInWithPhoneAuthCredential(credential)
                dismissProgressDialog()
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.

                if (e is FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                } else if (e is FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                }
                // Every failure type ends here, and the raw exception message is shown to the
                // user.
                e.message?.let { showToast(it) }
                dismissProgressDialog()
            }

            override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken
            ) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d(TAG, "onCodeSent:$verificationId")

                // Save verification ID and resending token so we can use them later
                storedVerificationId = verificationId
                resendToken = token


                // Update UI
                val currentFragmet = findCurrentFragment()
                // Navigation to the OTP screen happens only while LoginFragment is the visible
                // child. A code sent again from the OTP screen does not navigate.
                if (currentFragmet is LoginFragment){
                    currentFragmet.openOTPFragment()
                }
                dismissProgressDialog()
            }
        }
    }

    /**
     * Returns the first child fragment of the nav host, which is the current screen. It returns
     * null when the host is absent or has no children, because get(0) on an empty list throws and
     * is caught.
     */
    internal fun findCurrentFragment():Fragment?{
        try {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_login)
            return navHostFragment?.childFragmentManager?.fragments?.get(0)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
