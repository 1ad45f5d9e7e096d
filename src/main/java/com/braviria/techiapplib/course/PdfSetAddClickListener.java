/*
 * Handles a tap by opening AddPDFSetActivity from PDFSetActivity with no extras, unlike the
 * category and PDF add handlers, which pass ids.
 */
package com.braviria.techiapplib.course;

import android.content.Intent;
import android.view.View;

final class PdfSetAddClickListener implements View.OnClickListener {
    final PDFSetActivity activity;


    public final void onClick(View it) {

        Intent intent = new Intent(this.activity, AddPDFSetActivity.class);
        this.activity.startActivity(intent);
    }

    PdfSetAddClickListener(PDFSetActivity activity) {
        this.activity = activity;
    }
}
