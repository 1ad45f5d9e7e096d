/*
 * Hosts the coupon screen for a course and drives a two-step network flow. A click checks the code
 * and calls verifyCouponCode, whose callback checks the coupon and, if it is unused, calls
 * applyCoupon to mark it used. That second callback asks the view model to record the purchase,
 * and the registered observer closes the screen with the outcome. The views, preferences and
 * course id held here are read by those listener and callback classes.
 */
package com.braviria.techiapplib.course;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.sessionAndCoupon.SendApplyCoupon;
import com.braviria.techiapplib.newOtpLogin.UserInfoViewModel;
import com.braviria.techiapplib.retrofit.ApiClientGoogleFirestoreAPI;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.testBraviRia.payment.model.FieldsDTO;
import com.braviria.techiapplib.testBraviRia.payment.model.ResponseCouponVerficationDTO;
import com.braviria.techiapplib.testBraviRia.payment.model.UsedAppIdDTO;
import com.braviria.techiapplib.testBraviRia.payment.model.UsedByMobileDTO;
import com.braviria.techiapplib.testBraviRia.payment.model.UsedDTO;
import com.braviria.techiapplib.testBraviRia.payment.model.UsedDateDTO;
import com.braviria.techiapplib.util.DateUtils;
import com.braviria.techiapplib.util.SharedPrefManager;

public class CouponDialogCourse extends BaseActivity {
    Button applyButton;
    /**
     * Read from the "CourseId" intent extra and null if the extra is missing, which the purchase
     * step checks before updating.
     */
    String courseId;
    EditText couponInput;
    SharedPrefManager prefManager;
    UserInfoViewModel userInfoViewModel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coupon_dialog);
        this.prefManager = new SharedPrefManager(getApplicationContext());
        // The observer is registered here so the purchase result posted by updateCoursePurchased
        // reaches CouponResultObserver while this activity is at least started.
        this.userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        this.userInfoViewModel.getLiveDataCallBackModel().observe(this, new CouponResultObserver(this));
        initViews();
        readCourseId();
    }

    private void initViews() {
        this.couponInput = (EditText) findViewById(R.id.etCouponCode);
        this.couponInput.addTextChangedListener(new CouponCodeTextWatcher(this));
        this.applyButton = (Button) findViewById(R.id.buttonApplyCoupon);
        this.applyButton.setOnClickListener(new ApplyCouponClickListener(this));
    }

    private void readCourseId() {
        this.courseId = getIntent().getStringExtra("CourseId");
    }

    /**
     * First step: looks the coupon up by its upper-cased code; TestCouponVerifyCallback dismisses
     * the progress dialog on either outcome.
     */
    final void verifyCouponCode(SendApplyCoupon sendApplyCoupon) {
        showProgressDialog();
        ApiClientGoogleFirestoreAPI.getClient().create(ApiInterface.class).verifyCoupon(sendApplyCoupon.getCoupon_code().toUpperCase()).enqueue(new TestCouponVerifyCallback(this, sendApplyCoupon));
    }

    // Marks the coupon as used by this user and app
    final void applyCoupon(SendApplyCoupon sendApplyCoupon) {
        // Builds the update body: used set to true, plus the current time, the user's mobile and
        // this app's package name. The code is upper-cased again so it addresses the same record
        // as the lookup.
        ResponseCouponVerficationDTO responseCouponVerficationDTO = new ResponseCouponVerficationDTO();
        FieldsDTO fieldsDTO = new FieldsDTO();
        UsedDTO usedDTO = new UsedDTO();
        usedDTO.setBooleanValue(true);
        UsedDateDTO usedDateDTO = new UsedDateDTO();
        usedDateDTO.setStringValue(DateUtils.getCurrentDate("dd-MM-yyy hh:mm:ss"));
        fieldsDTO.setUsed(usedDTO);
        UsedByMobileDTO usedByMobileDTO = new UsedByMobileDTO();
        usedByMobileDTO.setStringValue(this.prefManager.getUserMobile());
        UsedAppIdDTO usedAppIdDTO = new UsedAppIdDTO();
        usedAppIdDTO.setStringValue(getPackageName());
        fieldsDTO.setUsedDate(usedDateDTO);
        fieldsDTO.setUsedByMobile(usedByMobileDTO);
        fieldsDTO.setUsedAppId(usedAppIdDTO);
        responseCouponVerficationDTO.setFields(fieldsDTO);
        showProgressDialog();
        ApiClientGoogleFirestoreAPI.getClient().create(ApiInterface.class).updateCoupon(sendApplyCoupon.getCoupon_code().toUpperCase(), responseCouponVerficationDTO).enqueue(new CourseCouponVerifyCallback(this, sendApplyCoupon));
    }
}
