/*
 * Dialog button listener that opens the result screen for a finished test, passing the test
 * screen's questions as the "ResultData" extra.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.DialogInterface;
import android.content.Intent;

 class OpenResultClickListener implements DialogInterface.OnClickListener {
        TestActivity activity;

        OpenResultClickListener(TestActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(activity,ResultActivity.class);
            intent.putExtra("ResultData",activity.questions);
            activity.startActivity(intent);
            // Finishing after the start removes the test screen from the back stack, so Back from
            // the results does not return to it.
            activity.finish();
        }
    }
