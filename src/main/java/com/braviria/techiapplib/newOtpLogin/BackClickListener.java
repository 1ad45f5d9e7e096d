/*
 * Click listener that sends a back press to the activity hosting the given OTPFragment.
 */
package com.braviria.techiapplib.newOtpLogin;

import android.view.View;

import androidx.activity.ComponentActivity;

final class BackClickListener implements View.OnClickListener {

    final OTPFragment fragment;

    @Override
    public final void onClick(View view) {
        // This is null when no activity is attached, and then the click does nothing.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    BackClickListener(OTPFragment otpFragment) {

        fragment = otpFragment;
    }
}
