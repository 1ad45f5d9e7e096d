package com.braviria.techiapplib.quizBraviRia.adapter;

import android.view.View;

import com.braviria.techiapplib.models.testModel.SetsDataTest;

/**
 * Resolves the tapped set from the holder's current adapter position when the click happens.
 */
class QuizHomeClickListener implements View.OnClickListener {
    final QuizHomeAdapter adapter;
    final QuizHomeAdapter.ProjectBeanHolder homeHolder;

    QuizHomeClickListener(QuizHomeAdapter adapter, QuizHomeAdapter.ProjectBeanHolder homeHolder) {
        this.adapter = adapter;
        this.homeHolder = homeHolder;
    }

    @Override
    public void onClick(View view) {
        // Without a callback, taps do nothing.
        if (adapter.callback != null) {
            adapter.callback.OnClickOffer(adapter.sets.get(homeHolder.getAdapterPosition()));
        }

    }
}
