/*
 * When the OTP view reports a complete code, fires the verify button's own click handler, so
 * typing and tapping follow one path.
 */
package com.braviria.techiapplib.newOtpLogin;

import com.mukesh.OnOtpCompletionListener;
import com.braviria.techiapplib.R;

final class OtpCompletionListener implements OnOtpCompletionListener {


    final OTPFragment fragment;

    @Override
    public final void onOtpCompleted(String otp) {
        fragment.requireView().findViewById(R.id.buttonVerifyOTP).callOnClick();
    }

    OtpCompletionListener(OTPFragment otpFragment) {

        fragment = otpFragment;
    }
}
