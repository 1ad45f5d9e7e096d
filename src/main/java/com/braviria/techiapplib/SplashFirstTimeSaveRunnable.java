package com.braviria.techiapplib;

final class SplashFirstTimeSaveRunnable implements Runnable {
    final SplashBaseActivity.MainSplashRedirectLogic.FirstTimeSaveTask saveTask;

    SplashFirstTimeSaveRunnable(SplashBaseActivity.MainSplashRedirectLogic.FirstTimeSaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public final void run() {
        // Clears the flag before leaving, so isFirstTime reads false on later launches.
        this.saveTask.splashActivity.getSharedPrefManager().setisFirstTime(false);
        this.saveTask.splashActivity.moveToHomeActivity();
    }
}
