/*
 * Handles a tap by opening AddPDFCatActivity from PdfCatActivity and handing over the current set
 * id.
 */
package com.braviria.techiapplib.course;

import android.content.Intent;
import android.view.View;

final class PdfCatAddClickListener implements View.OnClickListener {
    final PdfCatActivity activity;


    public final void onClick(View it) {

        Intent intent = new Intent(this.activity, AddPDFCatActivity.class);
        // The id is read when the tap happens and travels under the key SET_ID, which the
        // receiving screen has to read with the same key.
        intent.putExtra("SET_ID", this.activity.getSetID());
        this.activity.startActivity(intent);
    }

    PdfCatAddClickListener(PdfCatActivity activity) {
        this.activity = activity;
    }
}
