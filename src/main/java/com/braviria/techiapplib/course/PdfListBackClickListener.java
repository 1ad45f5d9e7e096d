package com.braviria.techiapplib.course;

import android.view.View;

/**
 * Forwards a tap to PDFListActivity.onBackPressed and holds only the activity.
 */
final class PdfListBackClickListener implements View.OnClickListener {
    final PDFListActivity activity;


    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    PdfListBackClickListener(PDFListActivity activity) {
        this.activity = activity;
    }
}
