/*
 * Jumps the running test to a question tapped in the number grid. It sets TestActivity's current
 * index, redraws that question, then hides the drawer.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import com.braviria.techiapplib.testBraviRia.adapter.TestQueAdapter;

class TestQuestionClickListener implements TestQueAdapter.onDoneClick {
        private final TestActivity activity;
        TestQuestionClickListener(TestActivity testActivity) {
            activity = testActivity;
        }
        @Override
        public void onClick(int index) {
            activity.currentIndex = index;
            activity.showCurrentQuestion();
            activity.setNavDrawerVisible(false);
        }
    }
