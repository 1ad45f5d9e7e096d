package com.braviria.techiapplib.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // A row being removed or laid out anew has no position, and a tap on it is ignored.
        if (this.adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.adapter.listener.onClickBuy(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
