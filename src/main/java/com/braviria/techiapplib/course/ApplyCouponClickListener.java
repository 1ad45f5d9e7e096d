/*
 * Checks the typed coupon and starts verification. The dashes added while typing are stripped, and
 * only a 9-character code is packed into a SendApplyCoupon and passed to the dialog's
 * verifyCouponCode; any other length shows an invalid-coupon toast.
 */
package com.braviria.techiapplib.course;

import android.view.View;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.sessionAndCoupon.SendApplyCoupon;

class ApplyCouponClickListener implements View.OnClickListener {
    final CouponDialogCourse course;

    ApplyCouponClickListener(CouponDialogCourse couponDialog) {
        this.course = couponDialog;
    }

    @Override
    public void onClick(View view) {
        // Example: "ABC-DEF-GHI" becomes "ABCDEFGHI", nine characters, so it passes the check
        // below.
        String replaceAll = this.course.couponInput.getText().toString().replaceAll("-", "");
        if (replaceAll.length() == 9) {
            SendApplyCoupon sendApplyCoupon = new SendApplyCoupon();
            sendApplyCoupon.setApp_package(this.course.getPackageName());
            sendApplyCoupon.setCode("API_CODE_PLACEHOLDER");
            sendApplyCoupon.setCoupon_code(replaceAll);
            // The course id fills both the test set id, which the verify callbacks compare with
            // the coupon's set id, and the course id.
            sendApplyCoupon.setTest_set_id(this.course.courseId);
            sendApplyCoupon.setUser_id(this.course.prefManager.getUserLoginID());
            sendApplyCoupon.setCourseId(this.course.courseId);
            this.course.verifyCouponCode(sendApplyCoupon);
            return;
        }
        Toast.makeText(this.course, R.string.invalid_coupon, 0).show();
    }
}
