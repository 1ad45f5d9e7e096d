package com.braviria.techiapplib.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // A row being removed or laid out anew has no position, and a tap on it is ignored.
        if (this.adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.adapter.listener.onClickPost(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
