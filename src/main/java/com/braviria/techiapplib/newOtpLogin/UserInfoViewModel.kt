/*
 * Holds Firestore access for the OTP login flow and exposes two LiveData streams: the loaded user
 * record, and success or failure messages. Each method starts an asynchronous read or write under
 * users_info, keyed by mobile number, and hands the result to a listener object that posts back
 * into these LiveData.
 */
package com.braviria.techiapplib.newOtpLogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel
import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo
import com.braviria.techiapplib.models.newOtpLoginModel.UserInfo
import com.braviria.techiapplib.util.DateUtils

class UserInfoViewModel : ViewModel() {
    private val firestore: FirebaseFirestore = Firebase.firestore
    private val callBackModelLiveData = MutableLiveData<CallBackModel>()
    /**
     * Returns the mutable instance itself, so listener classes can set values directly.
     */
    val liveDataCallBackModel get() = callBackModelLiveData
    private val userDataLiveData = MutableLiveData<UserInfo>()
    val liveDataUserData get() = userDataLiveData

    val mFirestore get() = firestore

    @JvmField val logTag = "UserInfoViewModel"

    /**
     * The document id is the mobile number; if the read fails, the user LiveData is set to null.
     */
    fun getUserData(mobileNumber: String) {
        firestore.collection("users_info").document(mobileNumber)
            .get()
            .addOnSuccessListener(UserInfoLoadListener(this))
            .addOnFailureListener(GetUserDataFailureListener(this))
    }

    /**
     * Reads the subcollection named by setId under the user's document, which is where
     * updateTestPurchased adds test coupons.
     */
    fun getUserPurchaseTestData(mobileNumber: String, setId: String) {
        firestore.collection("users_info").document(mobileNumber).collection(setId)
            .get()
            .addOnSuccessListener(UserExistsListener<Any>(this))
            .addOnFailureListener(PurchaseTestFailureListener(this))
    }


    fun saveUserData(name: String, mobileNumber: String) {
        // All whitespace is removed before the length check, so "Al Bo" counts 4 letters and
        // passes, but the name with its spaces is what gets saved.
        val nameWithoutSpaces: String = name.replace("""\s""".toRegex(), "")
        val isNameValid = nameWithoutSpaces.trim().length >= 4
        if (isNameValid) {
            val userReference = firestore.collection("users_info").document(mobileNumber)
            // Requires a signed-in Firebase user; the !! throws otherwise.
            val phoneUID = FirebaseAuth.getInstance().currentUser!!.uid

            val date = DateUtils.getCurrentDate("dd-MMM-yyyy hh:mm:ss")
            val userInfo = UserInfo(name, mobileNumber, phoneUID, date)

            userReference.set(userInfo)
                .addOnSuccessListener(UserAddedListener(this))
                .addOnFailureListener(SaveUserFailureListener(this))
        } else {
            callBackModelLiveData.value =
                CallBackModel(false, "Invalid Name : Name must be of 4 char")
        }
    }

    /**
     * Course coupons go to coupon_course with set_id as the document id, so a repeat overwrites.
     * Test coupons below instead get a new auto-id document on each call, in a collection named by
     * set_id.
     */
    fun updateCoursePurchased(couponInfo: CouponInfo, mobileNumber: String, isCallBack: Boolean) {
        firestore.collection("users_info")
            .document(mobileNumber)
            .collection("coupon_course")
            .document(couponInfo.set_id)
            .set(couponInfo)
            .addOnSuccessListener(CouponSuccessListener<Any>(this, isCallBack))
            .addOnFailureListener(CouponCourseFailureListener(this))
    }

    fun updateTestPurchased(couponInfo: CouponInfo, mobileNumber: String, isCallBack: Boolean) {
        firestore.collection("users_info")
            .document(mobileNumber)
            .collection(couponInfo.set_id)
            .add(couponInfo)
            .addOnSuccessListener(CouponReferenceListener<Any>(this, isCallBack))
            .addOnFailureListener(CouponTestFailureListener(this))
    }
}
