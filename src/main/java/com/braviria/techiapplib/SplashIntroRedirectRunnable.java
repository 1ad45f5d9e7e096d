package com.braviria.techiapplib;

import android.content.Intent;

import com.braviria.techiapplib.introScreen.IntroActivity;

/**
 * Chooses between the intro screens and the normal splash redirect.
 */
final class SplashIntroRedirectRunnable implements Runnable {
    final SplashBaseActivity.MainSplashRedirectLogic.IntroRedirectTask redirectTask;

    SplashIntroRedirectRunnable(SplashBaseActivity.MainSplashRedirectLogic.IntroRedirectTask redirectTask) {
        this.redirectTask = redirectTask;
    }

    @Override
    public final void run() {
        // First launch shows the intro screens, later launches redirect directly
        if (this.redirectTask.splashActivity.getSharedPrefManager().isFirstTime()) {
            // The dialog is dismissed before finish so it is not left attached to a finished
            // activity.
            this.redirectTask.splashActivity.dismissProgressDialog();
            Intent intent = new Intent(this.redirectTask.splashActivity.getApplicationContext(), IntroActivity.class);
            this.redirectTask.splashActivity.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the intro does not
            // return here.
            this.redirectTask.splashActivity.finish();
            return;
        }
        this.redirectTask.splashActivity.redirectFromSplash();
    }
}
