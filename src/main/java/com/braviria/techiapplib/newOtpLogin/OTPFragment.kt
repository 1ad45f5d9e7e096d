/*
 * Handles the second login step: it takes the code typed into an OtpView and passes it to
 * LoginActivity.verifyOTP, which pairs it with the verification ID saved in onCodeSent and signs
 * in. The button and the OtpView's completion listener both start verification and both make the
 * same empty check. The back arrow finishes the whole activity instead of returning to phone
 * entry. proccessUserData and handleStuckState follow LoginFragment's, but results go to
 * OtpUserInfoObserver and the stuck flag is saved before navigating.
 */
package com.braviria.techiapplib.newOtpLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.mukesh.OtpView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.util.Globals
import com.braviria.techiapplib.util.SharedPrefManager

class OTPFragment : Fragment()  {

    lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userInfoViewModel: UserInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefManager = SharedPrefManager(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_otpactivty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setPadding takes raw pixels, not dp, so the on-screen spacing changes with screen
        // density.
        requireView().findViewById<OtpView>(com.braviria.techiapplib.R.id.inputOTPView).setPadding(8,0,8,0)
        requireView().findViewById<ImageView>(com.braviria.techiapplib.R.id.ivBack).setOnClickListener {
            // Turning off clicks stops a second tap from calling finish again while the activity
            // is closing.
            it.isClickable=false
            if (activity is LoginActivity) {
                (activity as LoginActivity).finish()
            }
        }

        requireView().findViewById<Button>(R.id.buttonVerifyOTP).setOnClickListener {
            // Only blank input is rejected; the code's length is not checked here, so a partly
            // typed code is still sent to verifyOTP.
            if (!requireView().findViewById<OtpView>(R.id.inputOTPView).text.isNullOrBlank() && !requireView().findViewById<OtpView>(com.braviria.techiapplib.R.id.inputOTPView).text.isNullOrEmpty()) {
                (activity as LoginActivity).verifyOTP(requireView().findViewById<OtpView>(com.braviria.techiapplib.R.id.inputOTPView).text.toString())
            }else{
                (activity as LoginActivity).showToast("Please Enter OTP")
            }
        }

        // This fires once the OtpView reports it is full, so a complete code is submitted without
        // pressing the button.
        requireView().findViewById<OtpView>(com.braviria.techiapplib.R.id.inputOTPView).setOtpCompletionListener{
            if (!requireView().findViewById<OtpView>(R.id.inputOTPView).text.isNullOrBlank() && !requireView().findViewById<OtpView>(com.braviria.techiapplib.R.id.inputOTPView).text.isNullOrEmpty()) {
                (activity as LoginActivity).verifyOTP(requireView().findViewById<OtpView>(com.braviria.techiapplib.R.id.inputOTPView).text.toString())
            }else{
                (activity as LoginActivity).showToast("Please Enter OTP")
            }
        }
    }

    fun proccessUserData(){
        if (activity is BaseActivity){
            (activity as BaseActivity).showProgressDialog()
        }
        // The ViewModel is scoped to this fragment, and the observer is attached before
        // getUserData is called with the stored mobile number.
        userInfoViewModel = ViewModelProviders.of(this).get(
            UserInfoViewModel::class.java)
        userInfoViewModel.liveDataUserData.observe(this, OtpUserInfoObserver(this))
        userInfoViewModel.getUserData(sharedPrefManager.getUserMobile())
    }

    /**
     * The action starts from OTPFragment, so NavController throws IllegalArgumentException if this
     * runs while another destination is current.
     */
    internal fun handleStuckState(userInfoRequired:Boolean){
        if (userInfoRequired) {
            sharedPrefManager.setIsStuckOnUserInfo(true)
            findNavController().navigate(R.id.action_OTPFragment_to_userInfoFragment)
        }else{
            sharedPrefManager.setIsStuckOnUserInfo(false)
            // Clearing the flag stops LoginFragment.onCreate from rerouting to the user info
            // screen on the next launch.
            Globals.startSplashActivity(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
