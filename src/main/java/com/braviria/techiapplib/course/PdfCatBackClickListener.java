package com.braviria.techiapplib.course;

import android.view.View;

final class PdfCatBackClickListener implements View.OnClickListener {
    final PdfCatActivity activity;


    /**
     * Forwards the tap to PdfCatActivity's static accessor for this activity.
     */
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    PdfCatBackClickListener(PdfCatActivity activity) {
        this.activity = activity;
    }
}
