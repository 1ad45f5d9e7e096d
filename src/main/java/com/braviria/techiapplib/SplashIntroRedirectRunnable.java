/*
 * Runnable for SplashBaseActivity that picks the next screen from the stored first-time flag: the
 * intro activity on a first launch, otherwise whatever redirectFromSplash chooses.
 */
package com.braviria.techiapplib;

import android.content.Intent;

import com.braviria.techiapplib.introScreen.IntroActivity;

final class SplashIntroRedirectRunnable implements Runnable {
    final SplashBaseActivity activity;

    SplashIntroRedirectRunnable(SplashBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // First launch shows the intro screens, later launches redirect directly
        if (this.activity.getSharedPrefManager().isFirstTime()) {
            // The flag is left unchanged here; the splash is finished so back navigation from the
            // intro does not return to it.
            this.activity.dismissProgressDialog();
            Intent intent = new Intent(this.activity.getApplicationContext(), IntroActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.redirectFromSplash();
    }
}
