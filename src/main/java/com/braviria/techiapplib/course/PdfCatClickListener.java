package com.braviria.techiapplib.course;

import android.view.View;

import com.braviria.techiapplib.models.pdf.PdfCatModel;

class PdfCatClickListener implements View.OnClickListener {
    final PDFCatAdapter adapter;
    final PDFCatAdapter.MyViewHolder holder;

    PdfCatClickListener(PDFCatAdapter adapter, PDFCatAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Reads the holder's position at tap time, so the item matches the row as laid out now.
     */
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onClickPost(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
