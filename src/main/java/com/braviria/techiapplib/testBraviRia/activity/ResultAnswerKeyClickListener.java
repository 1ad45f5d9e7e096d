/*
 * Opens the answer key from the result screen. It passes the result's question list as the
 * "AnswerKeyData" extra, which TestAnswerKey reads back as a serialized list.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.Intent;
import android.view.View;

class ResultAnswerKeyClickListener implements View.OnClickListener {
        private final ResultActivity activity;
        ResultAnswerKeyClickListener(ResultActivity resultActivity) {
            activity = resultActivity;
        }
        @Override
        public void onClick(View view) {
            Intent answerKeyIntent = new Intent(activity, TestAnswerKey.class);
            answerKeyIntent.putExtra("AnswerKeyData",activity.questions);
            activity.startActivity(answerKeyIntent);
        }
    }
