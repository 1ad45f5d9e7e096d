package com.braviria.techiapplib.course;

import android.view.View;

import com.braviria.techiapplib.models.pdf.PdfModel;

class PdfListClickListener implements View.OnClickListener {
    final PDFLISTAdapter adapter;
    final PDFLISTAdapter.MyViewHolder holder;

    PdfListClickListener(PDFLISTAdapter adapter, PDFLISTAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Uses the holder's current position, not the one it was bound at. Taps are ignored when no
     * listener is set.
     */
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onClickPost(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
