/*
 * Handles a tap by starting the file search in AddPDFActivity; the tapped view itself is never
 * used.
 */
package com.braviria.techiapplib.course;

import android.view.View;

final class AddPdfFileSearchClickListener implements View.OnClickListener {
    final AddPDFActivity activity;


    public final void onClick(View it) {
        activity.performFileSearch();
    }

    AddPdfFileSearchClickListener(AddPDFActivity activity) {
        this.activity = activity;
    }
}
