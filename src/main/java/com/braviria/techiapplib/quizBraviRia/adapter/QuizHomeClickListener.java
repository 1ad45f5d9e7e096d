package com.braviria.techiapplib.quizBraviRia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // Without a callback, or on a row being removed or laid out (no position), taps do nothing.
        if (adapter.callback != null && homeHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.callback.OnClickOffer(adapter.sets.get(homeHolder.getAdapterPosition()));
        }

    }
}
