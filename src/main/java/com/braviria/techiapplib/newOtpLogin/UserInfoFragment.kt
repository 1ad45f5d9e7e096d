/*
 * Collects the user's full name and saves it together with the stored mobile number through
 * UserInfoViewModel. Two observers are attached while the view is created, one for the callback
 * model and one for user data, and both are bound to the view lifecycle. What happens on each
 * result is handled by UserInfoCallBackObserver and UserInfoDataObserver, which receive this
 * fragment. enteredName holds the last submitted name and is set just before the save request.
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
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.util.SharedPrefManager

class UserInfoFragment : Fragment() {

    lateinit var userInfoViewModel: UserInfoViewModel
    lateinit var sharedPrefManager: SharedPrefManager
    var enteredName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefManager = SharedPrefManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_user_info, container, false)

        // This runs on each view creation, so every new view gets fresh observers; LiveData drops
        // the old ones when that view's lifecycle is destroyed.
        setupViewModelObservers()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.buttonSave).setOnClickListener {
            // isNullOrBlank rejects names made only of spaces, but a name with spaces around it is
            // saved as typed, without trimming.
            if (requireView().findViewById<EditText>(R.id.editTextName).text.isNullOrBlank()){
                (activity as BaseActivity).showToast("Please enter your full name")
            }else{
                saveUserName(requireView().findViewById<EditText>(R.id.editTextName).text.toString())
            }
        }
    }

    /**
     * The mobile number comes from SharedPrefManager, not from this screen, and enteredName is set
     * before the request starts.
     */
    internal fun saveUserName(name:String){
        this.enteredName = name
        userInfoViewModel.saveUserData(name, sharedPrefManager.getUserMobile())
    }

    private fun setupViewModelObservers(){
        userInfoViewModel = ViewModelProviders.of(this).get(
            UserInfoViewModel::class.java)

        userInfoViewModel.liveDataCallBackModel.observe(viewLifecycleOwner, UserInfoCallBackObserver(this))
        userInfoViewModel.liveDataUserData.observe(viewLifecycleOwner, UserInfoDataObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
