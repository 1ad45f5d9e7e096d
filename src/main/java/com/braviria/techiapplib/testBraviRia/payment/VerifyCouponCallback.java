/*
 * Handles the coupon lookup started by `verifyCoupon2`. The coupon must be returned with HTTP 200
 * and be enabled, its set id must match the request case-insensitively, and it must not be used
 * yet. Only then does it call `markCouponUsed`; each failed check shows its own toast instead.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.braviria.techiapplib.models.sessionAndCoupon.SendApplyCoupon;
import com.braviria.techiapplib.testBraviRia.payment.model.ResponseCouponVerficationDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyCouponCallback implements Callback<ResponseCouponVerficationDTO> {

  final CouponDialog dialog;

  final SendApplyCoupon sendApplyCoupon;

  VerifyCouponCallback(CouponDialog couponDialog, SendApplyCoupon sendApplyCoupon) {
    this.dialog = couponDialog;
    this.sendApplyCoupon = sendApplyCoupon;
  }

  @Override
  public void onFailure(@NonNull Call<ResponseCouponVerficationDTO> call, @NonNull Throwable t) {
    Toast.makeText(dialog, "Fail : Unknown Error", Toast.LENGTH_SHORT).show();
    // Dismisses the progress dialog from `verifyCoupon2`.
    dialog.dismissProgressDialog();
  }

  @Override
  public void onResponse(@NonNull Call<ResponseCouponVerficationDTO> call, @NonNull Response<ResponseCouponVerficationDTO> response) {
    dialog.dismissProgressDialog();
    if (response.code() == 200 && response.body().getFields().getEnabled().isBooleanValue()) {
      // check coupon Id valid for set
      if (!sendApplyCoupon.getTest_set_id().equalsIgnoreCase(response.body().getFields()
              .getSetId().getIntegerValue())) {
        Toast.makeText(dialog, "Coupon Code Not Valid For This Test", Toast.LENGTH_SHORT).show();
      } else
        if (response.body().getFields().getUsed().isBooleanValue()) {
        // A coupon whose used flag is already set is rejected here, so it is never written a
        // second time.
        Toast.makeText(dialog, "Coupon Code Already Used", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(dialog, "Proccessing Coupon Code....", Toast.LENGTH_SHORT).show();
        // `markCouponUsed` shows a new progress dialog for the update request.
        dialog.markCouponUsed(sendApplyCoupon);
      }
    } else {
      Toast.makeText(dialog, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
    }
  }
}
