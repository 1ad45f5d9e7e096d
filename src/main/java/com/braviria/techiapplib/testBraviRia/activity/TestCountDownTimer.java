/*
 * Countdown for a running test that writes the time left into the test screen's timer text on each
 * tick and the done string once time runs out.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.os.CountDownTimer;

import com.braviria.techiapplib.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

 class TestCountDownTimer extends CountDownTimer {
        TestActivity activity;
        TestCountDownTimer(TestActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity=activity;
        }

        @Override
        public void onFinish() {
            activity.timerText.setText(R.string.done);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Hours, minutes and seconds each come from the whole remaining time reduced mod 60,
            // e.g. 3,725,000 ms gives 1 h, 62 % 60 = 2 min, 3725 % 60 = 5 s, shown as " 1:02:05";
            // %2d pads single-digit hours with a space.
            String timeLeft = String.format(Locale.getDefault(), "%2d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

            activity.timerText.setText("Time Left\n" + timeLeft);
        }
    }
