package com.braviria.techiapplib.quizBraviRia.activity;

import android.view.View;

/**
 * Closes the result screen when its exit button is clicked, by finishing the QuizResultActivity it
 * holds.
 */
class QuizResultBackClickListener implements View.OnClickListener{

    final QuizResultActivity activity;
    QuizResultBackClickListener(QuizResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
