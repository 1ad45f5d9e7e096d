package com.braviria.techiapplib;

final class SplashFirstTimeSaveRunnable implements Runnable {
    final SplashBaseActivity saveTask;

    SplashFirstTimeSaveRunnable(SplashBaseActivity saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public final void run() {
        // Clears the flag before leaving, so isFirstTime reads false on later launches.
        this.saveTask.getSharedPrefManager().setisFirstTime(false);
        this.saveTask.moveToHomeActivity();
    }
}
