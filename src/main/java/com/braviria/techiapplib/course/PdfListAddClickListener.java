/*
 * Handles a tap by opening AddPDFActivity from PDFListActivity, carrying the list's category id as
 * CAT_ID and its set id as SET_ID.
 */
package com.braviria.techiapplib.course;

import android.content.Intent;
import android.view.View;

final class PdfListAddClickListener implements View.OnClickListener {
    final PDFListActivity activity;


    public final void onClick(View it) {

        Intent intent = new Intent(this.activity, AddPDFActivity.class);
        // Both ids are read at tap time, so the list screen's current values are sent rather than
        // those from when the listener was made.
        intent.putExtra("CAT_ID", this.activity.getCatId());
        intent.putExtra("SET_ID", this.activity.getSetID());

        this.activity.startActivity(intent);
    }

    PdfListAddClickListener(PDFListActivity activity) {
        this.activity = activity;
    }
}
