/*
 * Checks the email typed on the forgot-password screen when submit is pressed.
 */
package com.braviria.gurukul;

import android.view.View;
import android.widget.Toast;

import com.braviria.techiapplib.util.Globals;

class ForgotPassClickListener implements View.OnClickListener {
    final ForgotPassActivity activity;

    ForgotPassClickListener(ForgotPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Globals.isValidEmail(activity.emailEditText.getText().toString())) {
           Toast.makeText(activity, "Unable to send email , please try again later", Toast.LENGTH_SHORT).show();
        } else {
            // An address that fails Globals.isValidEmail gets a toast and an inline error marker
            // on the field.
            Toast.makeText(activity.getApplicationContext(), "Error : Invalid Email!", Toast.LENGTH_SHORT).show();
            activity.emailEditText.setError("Invalid Email!");
        }




    }
}
