package com.braviria.techiapplib.quizBraviRia.activity;

import android.content.Intent;

import com.braviria.techiapplib.util.CountDownTimerPausable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Drives the quiz clock on top of CountDownTimerPausable. While the activity is active, each tick
 * stores the remaining time and shows it as mm:ss. On finish it records the quiz state for catId
 * through prefManager, opens QuizResultActivity for that category and closes the quiz screen.
 */
class QuizCountDownTimer extends CountDownTimerPausable {

    final QuizActivity activity;
    QuizCountDownTimer(QuizActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While the activity is inactive, ticks change neither remainingTime nor the text, so
        // remainingTime keeps the last active value.
        if (activity.isActive) {
            activity.remainingTime = millisUntilFinished;

            // For 125000 ms, toMinutes gives 2 and toSeconds gives 125, and 125 % 60 = 5, so the
            // text is "02:05". Minutes wrap at 60, so 62 min 5 s also shows "02:05".
            String timeTxt = String.format(Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
            activity.timerText.setText(timeTxt);
        }
    }

    @Override
    public void onFinish() {

        // Stored before the result screen starts, with a false flag, the current question index
        // and the last recorded remaining time.
        activity.prefManager.setPauseQuiz(activity.catId, false, activity.questionIndex, activity.remainingTime);

        Intent resultIntent = new Intent(activity, QuizResultActivity.class);
        resultIntent.putExtra("CatId", activity.catId);
        activity.startActivity(resultIntent);
        activity.finish();
    }
}
