package com.braviria.techiapplib.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // A row being removed or laid out anew has no position, and a tap on it is ignored.
        if (this.adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.adapter.listener.onClickPost(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
