/*
 * CountDownTimer that forwards its callbacks to a CountDownTimerPausable.
 */
package com.braviria.techiapplib.util;

import android.os.CountDownTimer;

class PausableTimerBridge extends CountDownTimer {

     final CountDownTimerPausable pausableTimer;

    PausableTimerBridge(CountDownTimerPausable cdTimerPausable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        pausableTimer = cdTimerPausable;
    }

    @Override
    public void onFinish() {
        pausableTimer.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored before forwarding so mTimeLeft already matches this tick when the pausable
        // timer's onTick runs.
        pausableTimer.mTimeLeft = millisUntilFinished;
        pausableTimer.onTick(millisUntilFinished);
    }

}
