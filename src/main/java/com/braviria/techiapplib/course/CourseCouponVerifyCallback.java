/*
 * Handles the reply to applyCoupon's update request. When the returned coupon is enabled, belongs
 * to this course's set and now reads as used, it asks the view model to record the purchase with
 * the code, the current time and the set id; CouponResultObserver then reports the result.
 */
package com.braviria.techiapplib.course;

import android.widget.Toast;

import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo;
import com.braviria.techiapplib.models.sessionAndCoupon.SendApplyCoupon;
import com.braviria.techiapplib.testBraviRia.payment.model.ResponseCouponVerficationDTO;
import com.braviria.techiapplib.util.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CourseCouponVerifyCallback implements Callback<ResponseCouponVerficationDTO> {
    final CouponDialogCourse course;
    final SendApplyCoupon coupon;

    CourseCouponVerifyCallback(CouponDialogCourse couponDialog, SendApplyCoupon sendApplyCoupon) {
        this.course = couponDialog;
        this.coupon = sendApplyCoupon;
    }

    @Override
    public void onResponse(Call<ResponseCouponVerficationDTO> call, Response<ResponseCouponVerficationDTO> response) {
        this.course.dismissProgressDialog();
        // A non-200 code or a disabled coupon both end in the generic invalid toast; the body is
        // read only after the code check passes.
        if (response.code() == 200 && response.body().getFields().getEnabled().isBooleanValue()) {
            if (!String.valueOf(response.body().getFields().getSetId().getStringValue()).equalsIgnoreCase(this.coupon.getTest_set_id())) {
                Toast.makeText(this.course, "Coupon Code Not Valid For This Course", 0).show();
            } else if (response.body().getFields().getUsed().isBooleanValue()) {
                // 1 is Toast.LENGTH_LONG; the progress dialog shown next stays up until
                // CouponResultObserver dismisses it.
                Toast.makeText(this.course, "Coupon Code Validate\nUnlocking ....", 1).show();
                this.course.showProgressDialog();
                // The purchase is recorded only for a non-blank course id.
                if (this.course.courseId != null && this.course.courseId.trim().length() > 0) {
                    this.course.userInfoViewModel.updateCoursePurchased(new CouponInfo(this.coupon.getCoupon_code(), DateUtils.getCurrentDate("dd-MM-yyyy hh:mm:ss"), this.coupon.getTest_set_id()), this.course.prefManager.getUserMobile(), true);
                }
            }
        } else {
            Toast.makeText(this.course, "Invalid Coupon Code", 0).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseCouponVerficationDTO> call, Throwable th) {
        Toast.makeText(this.course, "Fail : Unknown Error", 0).show();
        this.course.dismissProgressDialog();
    }
}
