package com.braviria.techiapplib;

/**
 * Posted by navigateAfterSplash. It only forwards to redirectFromSplash.
 */
final class SplashDelayedRedirectRunnable implements Runnable {
    final SplashBaseActivity activity;

    SplashDelayedRedirectRunnable(SplashBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.redirectFromSplash();
    }
}
