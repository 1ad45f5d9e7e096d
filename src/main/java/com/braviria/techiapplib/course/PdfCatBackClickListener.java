/*
 * Lets an on-screen back control in PdfCatActivity act like the system back key, since both end in
 * the activity's onBackPressed.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class PdfCatBackClickListener implements View.OnClickListener {
    /**
     * The only state the listener holds.
     */
    final PdfCatActivity activity;


    /**
     * Forwards the tap to PdfCatActivity.onBackPressed.
     */
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    PdfCatBackClickListener(PdfCatActivity activity) {
        this.activity = activity;
    }
}
