/*
 * Forwards a view click to the activity's performFileSearch; the clicked view is ignored, and only
 * the activity reference is kept.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class PdfSearchClickListener implements View.OnClickListener {
    final AddPDFSetActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.performFileSearch();
    }

    PdfSearchClickListener(AddPDFSetActivity addPDFSetActivity) {
        this.activity = addPDFSetActivity;
    }
}
