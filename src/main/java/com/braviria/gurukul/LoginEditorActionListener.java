/*
 * Makes the keyboard's Done action on the password field act like a tap on the login button.
 */
package com.braviria.gurukul;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.loginButton.callOnClick();
        }
        // Returns true for every action, so the event counts as handled even when it is not Done.
        return true;
    }
}
