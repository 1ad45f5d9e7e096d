package com.braviria.techiapplib.quizBraviRia.activity;

import android.view.View;

/**
 * Ends the quiz screen when its back view is clicked, by finishing the QuizActivity it holds.
 */
class QuizBackClickListener implements View.OnClickListener{
    final QuizActivity activity;
    QuizBackClickListener(QuizActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
