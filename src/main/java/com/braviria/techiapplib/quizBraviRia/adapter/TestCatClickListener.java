/*
 * Forwards a tap on a test category's button to the adapter's onDoneClick callback. It passes the
 * category captured at bind time.
 */
package com.braviria.techiapplib.quizBraviRia.adapter;

import android.view.View;

import com.braviria.techiapplib.models.testModel.CatDataTest;

class TestCatClickListener implements View.OnClickListener {
    final TestCatAdapter testCatAdapter;
    final CatDataTest catDataTest;

    TestCatClickListener(TestCatAdapter testCatAdapter, CatDataTest catDataTest) {
        this.testCatAdapter = testCatAdapter;
        this.catDataTest = catDataTest;
    }

    @Override
    public void onClick(View view) {
        // The pause flag is fixed to false, so every tap here is reported as a start and never as
        // a resume.
        testCatAdapter.clickListener.onClick(catDataTest, false);
    }
}
