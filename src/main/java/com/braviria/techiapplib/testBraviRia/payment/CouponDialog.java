/*
 * Activity where the user enters a coupon code and redeems it against a Firestore coupon document.
 * `ApplyCouponClickListener` calls `verifyCoupon2`, and `VerifyCouponCallback` checks the coupon.
 * If the check passes, `markCouponUsed` writes the used fields and `UpdateCouponCallback` asks
 * `userInfoViewModel` to record the purchase. `CouponResultObserver` then closes the dialog with
 * `RESULT_OK` on success. Each network step shows the progress dialog, and the next callback
 * dismisses it.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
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

import retrofit2.Call;

public class CouponDialog extends BaseActivity {

  Button applyButton;

  EditText couponCodeInput;

  SharedPrefManager prefManager;

  UserInfoViewModel userInfoViewModel;

  /**
   * Set id from the "TestSetId" extra. The apply listener copies it into the request, and both
   * callbacks compare it with the coupon's set id.
   */
  String testSetId;

  private void initViews() {
    couponCodeInput = findViewById(R.id.etCouponCode);
    couponCodeInput.addTextChangedListener(new CouponCodeWatcher(this));
    applyButton = findViewById(R.id.buttonApplyCoupon);
    applyButton.setOnClickListener(new ApplyCouponClickListener(this));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coupon_dialog);

    prefManager = new SharedPrefManager(getApplicationContext());
    userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    // The observer is registered before any request is made, so the result of
    // `updateTestPurchased` is always observed while this activity lives.
    userInfoViewModel.getLiveDataCallBackModel().observe(this, new CouponResultObserver(this));
    initViews();
    readTestSetId();
  }

  /**
   * Builds an update body with only four fields: `used` set to true, the current date, the user's
   * mobile number and this app's package name. It sends that body to the coupon document named by
   * the upper-cased code. `UpdateCouponCallback` then handles the reply.
   */
  final void markCouponUsed(SendApplyCoupon applyCoupon) {
    ResponseCouponVerficationDTO dto = new ResponseCouponVerficationDTO();
    FieldsDTO fieldsDTO = new FieldsDTO();
    UsedDTO usedDTO = new UsedDTO();
    usedDTO.setBooleanValue(true);
    UsedDateDTO usedDateDTO = new UsedDateDTO();
    // The date pattern is passed to `DateUtils` exactly as written.
    usedDateDTO.setStringValue(DateUtils.getCurrentDate("dd-MM-yyy hh:mm:ss"));
    fieldsDTO.setUsed(usedDTO);
    UsedByMobileDTO usedByMobileDTO = new UsedByMobileDTO();
    usedByMobileDTO.setStringValue(prefManager.getUserMobile());
    UsedAppIdDTO usedAppIdDTO = new UsedAppIdDTO();
    usedAppIdDTO.setStringValue(getPackageName());
    fieldsDTO.setUsedDate(usedDateDTO);
    fieldsDTO.setUsedByMobile(usedByMobileDTO);
    fieldsDTO.setUsedAppId(usedAppIdDTO);
    dto.setFields(fieldsDTO);
    showProgressDialog();
    Call<ResponseCouponVerficationDTO> call =
            ApiClientGoogleFirestoreAPI
                    .getClient()
                    .create(ApiInterface.class)
                    .updateCoupon(applyCoupon.getCoupon_code().toUpperCase(), dto);
    call.enqueue(new UpdateCouponCallback(this, applyCoupon));
  }

  private void readTestSetId() {
    testSetId = getIntent().getStringExtra("TestSetId");
  }

  /**
   * Fetches the coupon document by its upper-cased code, so "abcdefghi" and "ABCDEFGHI" look up
   * the same coupon. The progress dialog shown here is dismissed by `VerifyCouponCallback`.
   */
  final void verifyCoupon2(SendApplyCoupon applyCouponRequest) {
    showProgressDialog();
    Call<ResponseCouponVerficationDTO> call =
            ApiClientGoogleFirestoreAPI
            .getClient()
            .create(ApiInterface.class)
            .verifyCoupon(applyCouponRequest.getCoupon_code().toUpperCase());

    call.enqueue(new VerifyCouponCallback(this, applyCouponRequest));
  }
}
