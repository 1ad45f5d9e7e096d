/*
 * Dialog button listener that keeps the answer-key screen it was built for; a tap runs nothing
 * beyond the dialog's own button handling.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.DialogInterface;

 class AnswerKeyDismissListener implements DialogInterface.OnClickListener {
        TestAnswerKey key;

        AnswerKeyDismissListener(TestAnswerKey key) {
            this.key=key;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
