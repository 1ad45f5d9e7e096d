/*
 * Handles the OK button of the payment email prompt: reads the typed text, replaces it with a
 * fixed fallback address when Globals.isValidEmail rejects it, and passes the result to
 * requestOrderId to start the order request.
 */
package com.braviria.gurukul;

import android.content.DialogInterface;
import android.widget.EditText;

import com.braviria.techiapplib.util.Globals;

class EmailDialogClickListener implements DialogInterface.OnClickListener {
    final PaymentGatwayActivty activity;
    final EditText emailField;

    EmailDialogClickListener(PaymentGatwayActivty activity, EditText emailField) {
        this.activity = activity;
        this.emailField = emailField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String clientProvidedEmail = emailField.getText().toString();
        String email=Globals.isValidEmail(clientProvidedEmail)?clientProvidedEmail:"payments@mail.example";
        activity.requestOrderId(email);
    }
}
