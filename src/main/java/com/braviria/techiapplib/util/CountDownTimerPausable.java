/*
 * Wraps a platform CountDownTimer so a countdown can be paused and resumed: start builds a fresh
 * PausableTimerBridge from mTimeLeft and the interval, and pause cancels it. mPaused gates both
 * calls and begins true, so start must come before pause.
 */
package com.braviria.techiapplib.util;

import android.os.CountDownTimer;

/**
 * {@link CountDownTimer} implementation which can be stopped and restarted.
 * Use and functionality is otherwise the same
 */
public abstract class CountDownTimerPausable {
    long mMillisInFuture = 0;
    long mCountdownInterval = 0;

    long mTimeLeft = 0;
    CountDownTimer mCountDownTimer = null;

    /**
     * Starts true, so calling pause before any start throws IllegalStateException.
     */
    boolean mPaused = true;

    public CountDownTimerPausable(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mTimeLeft = mMillisInFuture;
    }

    private void createTimer(){
        // Built anew on each start, from the current mTimeLeft rather than mMillisInFuture.
        mCountDownTimer = new PausableTimerBridge(this, mTimeLeft, mCountdownInterval);
    }

    public final void cancel() {
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mTimeLeft = 0;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public boolean isPaused() {
        return mPaused;
    }

    public void pause() throws IllegalStateException {
        if(!mPaused) {
            mCountDownTimer.cancel();
            mPaused = true;
        } else {
            throw new IllegalStateException("CountDownTimerPausable is already in pause state, " +
                    "start counter before pausing it.");
        }
    }

    /**
     * When already running it only returns this, so repeated calls chain without creating a second
     * timer.
     */
    public final synchronized CountDownTimerPausable start() {
        if(mPaused) {
            createTimer();
            mCountDownTimer.start();
            mPaused = false;
        }

        return this;
    }
}
