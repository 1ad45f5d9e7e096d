/*
 * Runs the first login screen: it takes a 10-digit phone number and has the host LoginActivity
 * send a verification code with callbacks that this fragment installs first. After the code is
 * sent, LoginActivity calls openOTPFragment on whichever LoginFragment is current. A stuck flag
 * kept in SharedPrefManager sends a relaunched user straight to the user info screen.
 * proccessUserData asks UserInfoViewModel for data on the stored mobile number, and
 * handleStuckState picks between the user info screen and the splash screen.
 */
package com.braviria.techiapplib.newOtpLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.util.Globals
import com.braviria.techiapplib.util.SharedPrefManager

class LoginFragment : Fragment(){


    lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userInfoViewModel: UserInfoViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefManager = SharedPrefManager(context)
        // handleStuckState writes this flag, so a relaunch after an unfinished profile step skips
        // phone entry.
        if (sharedPrefManager.isStuckOnUserInfo()) {
            openUserInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before sendVerificationCode, which passes the lateinit callbacks field;
        // without it the first send would throw UninitializedPropertyAccessException.
        if(activity is LoginActivity){
            (activity as LoginActivity).setCallbacks()
        }

        requireView().findViewById<Button>(R.id.buttonSendOTP).setOnClickListener {
            // The number is passed without a country code; LoginActivity adds +91, so 9876543210
            // becomes +919876543210.
            if (requireView().findViewById<EditText>(R.id.editTextPhone).text.isNullOrBlank()) {
                (activity as LoginActivity).showToast("Please Enter Mobile Number")
            } else if (requireView().findViewById<EditText>(R.id.editTextPhone).text.length!=10) {
                (activity as LoginActivity).showToast("Please Enter Valid Mobile Number")
            }else{
                val phone = requireView().findViewById<EditText>(R.id.editTextPhone).text.toString()
                (activity as LoginActivity).sendVerificationCode(phone)
            }
        }

    }
    
    /**
     * LoginActivity's onCodeSent calls this only when this fragment is the first child of the
     * login nav host.
     */
    fun openOTPFragment(){
        findNavController().navigate(R.id.action_loginFragment_to_OTPFragment)
    }

    fun openUserInfoFragment(){
        findNavController().navigate(R.id.action_loginFragment_to_userInfoFragment)
    }

    fun proccessUserData(){
        if (activity is BaseActivity){
            (activity as BaseActivity).showProgressDialog()
        }
        // The ViewModel is scoped to this fragment, and the observer is registered before the
        // request is made; the lookup key is the mobile number stored in SharedPrefManager.
        userInfoViewModel = ViewModelProviders.of(this).get(
            UserInfoViewModel::class.java)
        userInfoViewModel.liveDataUserData.observe(this, LoginUserInfoObserver(this))
        userInfoViewModel.getUserData(sharedPrefManager.getUserMobile())
    }

    /**
     * If user info is still required, navigate to the user info screen and persist the stuck
     * flag so a relaunch returns there. Otherwise clear the flag and restart from the splash screen.
     */
    internal fun handleStuckState(userInfoRequired:Boolean){
        if (userInfoRequired) {
            openUserInfoFragment()
            sharedPrefManager.setIsStuckOnUserInfo(true)
        }else{
            sharedPrefManager.setIsStuckOnUserInfo(false)
            Globals.startSplashActivity(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
