/*
 * Closes the home quiz screen when its back view is clicked, by finishing the HomeQuizActivity it
 * holds.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.view.View;

class HomeQuizBackClickListener implements View.OnClickListener {

    final HomeQuizActivity activity;

    HomeQuizBackClickListener(HomeQuizActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
