/*
 * Handles the reply to the coupon update sent by `markCouponUsed`. When the reply is HTTP 200 for
 * an enabled coupon whose set id matches the request, and the coupon now reports `used`, it calls
 * `updateTestPurchased`. That call records the code, the current date and the test set id against
 * the user's mobile number.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo;
import com.braviria.techiapplib.models.sessionAndCoupon.SendApplyCoupon;
import com.braviria.techiapplib.testBraviRia.payment.model.ResponseCouponVerficationDTO;
import com.braviria.techiapplib.util.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateCouponCallback implements Callback<ResponseCouponVerficationDTO> {

  final CouponDialog dialog;

  final SendApplyCoupon sendApplyCoupon;

  UpdateCouponCallback(CouponDialog couponDialog, SendApplyCoupon sendApplyCoupon) {
    this.dialog = couponDialog;
    this.sendApplyCoupon = sendApplyCoupon;
  }

  @Override
  public void onFailure(@NonNull Call<ResponseCouponVerficationDTO> call, @NonNull Throwable t) {
    Toast.makeText(dialog, "Fail : Unknown Error", Toast.LENGTH_SHORT).show();
    dialog.dismissProgressDialog();
  }

  @Override
  public void onResponse(@NonNull Call<ResponseCouponVerficationDTO> call, @NonNull Response<ResponseCouponVerficationDTO> response) {
    // Dismisses the progress dialog from `markCouponUsed` before deciding what to do next.
    dialog.dismissProgressDialog();
    // Any code other than 200, or a disabled coupon, shows "Invalid Coupon Code".
    if (response.code() == 200 && response.body().getFields().getEnabled().isBooleanValue()) {
      // check coupon Id valid for course
      if (!sendApplyCoupon.getTest_set_id()
              .equalsIgnoreCase(response.body().getFields().getSetId().getIntegerValue())) {
        Toast.makeText(dialog, "Coupon Code Not Valid For This Course", Toast.LENGTH_SHORT).show();
      } else if (response.body().getFields().getUsed().isBooleanValue()) {
        Toast.makeText(dialog, "Coupon Code Validate\nUnlocking ....", Toast.LENGTH_LONG).show();
        // This progress dialog stays up until `CouponResultObserver` receives the view model's
        // result.
        dialog.showProgressDialog();
        dialog.userInfoViewModel.updateTestPurchased(
                new CouponInfo(sendApplyCoupon.getCoupon_code(), DateUtils.getCurrentDate("dd-MM-yyyy hh:mm:ss"),

                        sendApplyCoupon.getTest_set_id()), dialog.prefManager.getUserMobile(), true);
      }
    } else {
      Toast.makeText(dialog, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
    }
  }
}
