package com.braviria.techiapplib;

import android.content.DialogInterface;

/**
 * Saves the picked language, closes the dialog, then lets the splash continue.
 */
final class LanguageDialogClickListener implements DialogInterface.OnClickListener {
    final SplashBaseActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // First option is English, any other choice is Hindi
        this.activity.getSharedPrefManager().setLanguage(which == 0 ? "english" : "hindi");
        // The choice is stored before importDataOffline runs, so that call sees the new value.
        this.activity.languageDialog.dismiss();
        this.activity.importDataOffline();
    }

    LanguageDialogClickListener(SplashBaseActivity splashBaseActivity) {
        this.activity = splashBaseActivity;
    }
}
