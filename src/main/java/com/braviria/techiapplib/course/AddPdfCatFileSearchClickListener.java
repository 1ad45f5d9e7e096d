/*
 * Handles a tap by starting the file search in AddPDFCatActivity; the tapped view itself is never
 * used.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class AddPdfCatFileSearchClickListener implements View.OnClickListener {
    final AddPDFCatActivity activity;


    public final void onClick(View it) {
        activity.performFileSearch();
    }

    AddPdfCatFileSearchClickListener(AddPDFCatActivity activity) {
        this.activity = activity;
    }
}
