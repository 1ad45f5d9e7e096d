/*
 * Reacts to the purchase result from `UserInfoViewModel`. It dismisses the progress dialog that
 * `UpdateCouponCallback` showed, and on success returns `RESULT_OK` to the caller and closes
 * `CouponDialog`.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

class CouponResultObserver implements Observer<CallBackModel> {

  final CouponDialog couponDialog;

  CouponResultObserver(CouponDialog couponDialog) {
    this.couponDialog = couponDialog;
  }

  @Override
  public void onChanged(CallBackModel callBackModel) {
    couponDialog.dismissProgressDialog();
    if (callBackModel.isSuccess()) {
      couponDialog.hideSoftInputKeyboard();
      Intent returnIntent = new Intent();
      couponDialog.setResult(Activity.RESULT_OK, returnIntent);
      couponDialog.finish();
    }
    // The model's message is shown whether the result succeeded or failed.
    Toast.makeText(couponDialog, callBackModel.getMsg(), Toast.LENGTH_SHORT).show();
  }
}
