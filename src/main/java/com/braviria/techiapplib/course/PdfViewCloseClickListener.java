/*
 * Handles a tap by closing PDFViewActivity with a direct finish, not through onBackPressed as the
 * back handlers do.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class PdfViewCloseClickListener implements View.OnClickListener {
    final PDFViewActivity activity;


    public final void onClick(View it) {
        this.activity.finish();
    }

    PdfViewCloseClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }
}
