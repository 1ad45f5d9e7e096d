/*
 * Runnable for SplashBaseActivity that stores the first-time flag as false before opening the home
 * screen, so a later check of isFirstTime reads false.
 */
package com.braviria.techiapplib;

final class SplashFirstTimeSaveRunnable implements Runnable {
    final SplashBaseActivity activity;

    SplashFirstTimeSaveRunnable(SplashBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.getSharedPrefManager().setisFirstTime(false);
        this.activity.moveToHomeActivity();
    }
}
