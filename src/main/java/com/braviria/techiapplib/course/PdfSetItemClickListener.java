package com.braviria.techiapplib.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // A row being removed or laid out anew has no position, and a tap on it is ignored.
        if (this.adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Purchase state is looked up by set id first. Both position reads happen in the same
            // tap, so both name the same set.
            Boolean x = adapter.isSetPurchased(adapter.items.get(holder.getAdapterPosition()).getId());
            this.adapter.listener.onClickPost(adapter.items.get(holder.getAdapterPosition()),x);
        }
    }
}
