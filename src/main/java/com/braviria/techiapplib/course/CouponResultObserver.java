/*
 * Receives the purchase result from the view model's LiveData and ends the coupon screen on
 * success.
 */
package com.braviria.techiapplib.course;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.braviria.techiapplib.models.newOtpLoginModel.CallBackModel;

class CouponResultObserver implements Observer<CallBackModel> {
    final CouponDialogCourse course;

    CouponResultObserver(CouponDialogCourse couponDialog) {
        this.course = couponDialog;
    }

    @Override
    public void onChanged(CallBackModel callBackModel) {
        this.course.dismissProgressDialog();
        if (callBackModel.isSuccess()) {
            this.course.hideSoftInputKeyboard();
            // -1 is Activity.RESULT_OK, so the caller sees success; the message toast below is
            // shown in both cases.
            this.course.setResult(-1, new Intent());
            this.course.finish();
        }
        Toast.makeText(this.course, callBackModel.getMsg(), 0).show();
    }
}
