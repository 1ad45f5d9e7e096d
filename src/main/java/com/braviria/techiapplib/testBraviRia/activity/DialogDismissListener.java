/*
 * Dialog button listener that keeps the test screen it was built for; a tap runs nothing beyond
 * the dialog's own button handling.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.DialogInterface;

 class DialogDismissListener implements DialogInterface.OnClickListener {
        TestActivity activity;

        DialogDismissListener(TestActivity activity) {
            this.activity=activity;

        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
