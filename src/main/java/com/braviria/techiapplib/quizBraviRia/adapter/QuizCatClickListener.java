/*
 * Forwards a tap on a quiz category's button to the adapter's onDoneClick callback. It passes the
 * category that was captured when the row was bound.
 */
package com.braviria.techiapplib.quizBraviRia.adapter;

import android.view.View;

import com.braviria.techiapplib.models.testModel.CatDataTest;

class QuizCatClickListener implements View.OnClickListener {
    final QuizCatAdapter adapter;
    final CatDataTest catDataTest;

    QuizCatClickListener(QuizCatAdapter adapter, CatDataTest bean) {
        this.adapter = adapter;
        this.catDataTest = bean;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onClick(catDataTest);
    }
}
