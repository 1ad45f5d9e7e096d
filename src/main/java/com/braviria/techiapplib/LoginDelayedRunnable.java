/*
 * Runnable that signs the user out of Google through the activity and discards any exception the
 * sign-out throws.
 */
package com.braviria.techiapplib;

class LoginDelayedRunnable implements Runnable {
    final LoginBaseActivity activity;

    LoginDelayedRunnable(final LoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.signOutOfGoogle();
        }
        catch (Exception ex) {}
    }
}
