package com.braviria.techiapplib;

/**
 * Posted by DelayedRedirectTask. It only forwards to redirectFromSplash.
 */
final class SplashDelayedRedirectRunnable implements Runnable {
    final SplashBaseActivity redirectTask;

    SplashDelayedRedirectRunnable(SplashBaseActivity redirectTask) {
        this.redirectTask = redirectTask;
    }

    @Override
    public final void run() {
        this.redirectTask.redirectFromSplash();
    }
}
