/*
 * Positive-button handler for the logout dialog: it clears the login through the static
 * SettingsActivity.prefManager, then opens the splash activity from the given activity. It depends
 * on SettingsActivity.onCreate having set that field.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.app.Activity;
import android.content.DialogInterface;

import com.braviria.techiapplib.util.Globals;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final Activity activity;

    LogoutConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity.prefManager.logout();
        Globals.startSplashActivity(this.activity);
    }
}
