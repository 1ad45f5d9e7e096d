/*
 * Handles taps on the login screen's Google image: it calls the activity's signIn when a network
 * is available, and otherwise only shows a No Internet toast.
 */
package com.braviria.gurukul;

import android.view.View;
import android.widget.Toast;

import com.braviria.techiapplib.util.Globals;

class SignInClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Globals.isNetworkAvailable(activity.getApplicationContext())) {
            activity.signIn();
        } else {
            Toast.makeText(activity.getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
        }
    }
}
