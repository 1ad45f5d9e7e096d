package com.braviria.techiapplib.course;

import android.view.View;

import com.braviria.techiapplib.models.pdf.PdfSetModel;

class PdfSetBuyClickListener implements View.OnClickListener {
    final PDFSetAdapter adapter;
    final PDFSetAdapter.MyViewHolder holder;

    PdfSetBuyClickListener(PDFSetAdapter adapter, PDFSetAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Hands the set at the holder's current position to onClickBuy. No purchase check is made
     * here.
     */
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onClickBuy(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
