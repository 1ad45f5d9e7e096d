/*
 * Wires the coupon apply button: it strips the dashes from the typed code and sends a 9-character
 * code on to `CouponDialog.verifyCoupon2`, or shows an invalid-coupon toast for any other length.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.view.View;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.sessionAndCoupon.SendApplyCoupon;

class ApplyCouponClickListener implements View.OnClickListener {

  final CouponDialog dialog;

  ApplyCouponClickListener(CouponDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // All dashes are removed, both those inserted by `CouponCodeWatcher` and any the user typed.
    // For example, "ABC-DEF-GHI" becomes "ABCDEFGHI" (9 characters).
    String couponCode = dialog.couponCodeInput.getText().toString().replaceAll("-", "");
    if (couponCode.length() == 9) {
      SendApplyCoupon applyCouponRequest = new SendApplyCoupon();
      applyCouponRequest.setApp_package(dialog.getPackageName());
      applyCouponRequest.setCode("YOUR_APP_CODE");
      applyCouponRequest.setCoupon_code(couponCode);
      // The test set id comes from the dialog's intent. The callbacks later compare it with the
      // coupon's set id.
      applyCouponRequest.setTest_set_id(dialog.testSetId);
      applyCouponRequest.setUser_id(dialog.prefManager.getUserLoginID());
      dialog.verifyCoupon2(applyCouponRequest);
    } else {
      Toast.makeText(dialog, R.string.invalid_coupon, Toast.LENGTH_SHORT).show();
    }
  }
}
