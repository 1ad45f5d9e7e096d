package com.braviria.techiapplib.course;

import android.view.View;

import com.braviria.techiapplib.models.pdf.PdfSetModel;

// Passes the tapped set together with its purchase state
class PdfSetItemClickListener implements View.OnClickListener {
    final PDFSetAdapter adapter;
    final PDFSetAdapter.MyViewHolder holder;

    PdfSetItemClickListener(PDFSetAdapter adapter, PDFSetAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        if (this.adapter.listener != null) {
            // Purchase state is looked up by set id first. Both position reads happen in the same
            // tap, so both name the same set.
            Boolean x = adapter.isSetPurchased(adapter.items.get(holder.getAdapterPosition()).getId());
            this.adapter.listener.onClickPost(adapter.items.get(holder.getAdapterPosition()),x);
        }
    }
}
