/*
 * Lets an on-screen back control in PDFSetActivity act like the system back key, since both end in
 * the activity's onBackPressed.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class PdfSetBackClickListener implements View.OnClickListener {
    /**
     * The only state the listener holds.
     */
    final PDFSetActivity activity;


    /**
     * Forwards the tap to PDFSetActivity.onBackPressed.
     */
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    PdfSetBackClickListener(PDFSetActivity activity) {
        this.activity = activity;
    }
}
