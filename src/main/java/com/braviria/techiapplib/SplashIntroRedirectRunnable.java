package com.braviria.techiapplib;

import android.content.Intent;

import com.braviria.techiapplib.introScreen.IntroActivity;

/**
 * Chooses between the intro screens and the normal splash redirect.
 */
final class SplashIntroRedirectRunnable implements Runnable {
    final SplashBaseActivity redirectTask;

    SplashIntroRedirectRunnable(SplashBaseActivity redirectTask) {
        this.redirectTask = redirectTask;
    }

    @Override
    public final void run() {
        // First launch shows the intro screens, later launches redirect directly
        if (this.redirectTask.getSharedPrefManager().isFirstTime()) {
            // The dialog is dismissed before finish so it is not left attached to a finished
            // activity.
            this.redirectTask.dismissProgressDialog();
            Intent intent = new Intent(this.redirectTask.getApplicationContext(), IntroActivity.class);
            this.redirectTask.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the intro does not
            // return here.
            this.redirectTask.finish();
            return;
        }
        this.redirectTask.redirectFromSplash();
    }
}
