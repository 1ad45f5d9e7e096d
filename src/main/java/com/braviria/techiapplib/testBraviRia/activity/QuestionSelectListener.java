/*
 * Handles a tap on a question number in the answer key's question grid: stores the tapped index,
 * shows a question and passes false to toggleNavDrawer.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import com.braviria.techiapplib.testBraviRia.adapter.TestQueAdapter;

 class QuestionSelectListener implements TestQueAdapter.onDoneClick {
        TestAnswerKey key;
        QuestionSelectListener(TestAnswerKey key) {
            this.key=key;
        }

        @Override
        public void onClick(int index) {
            key.currentIndex = index;
            key.showQuestion();
            key.toggleNavDrawer(false);
        }
    }
