/*
 * Dialog button listener that closes the answer-key screen it was built with, calling finish on
 * that screen when the button is tapped.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.DialogInterface;

 class FinishOnClickListener implements DialogInterface.OnClickListener {
            TestAnswerKey key;
            FinishOnClickListener(TestAnswerKey key) {
                this.key=key;
            }


            @Override
            public void onClick(DialogInterface dialog, int which) {
                key.finish();
            }
        }
