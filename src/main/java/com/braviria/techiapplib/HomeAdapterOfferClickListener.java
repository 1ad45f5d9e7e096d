package com.braviria.techiapplib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class HomeAdapterOfferClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final HomeAdapter.MyViewHolder holder;

    HomeAdapterOfferClickListener(final HomeAdapter adapter, final HomeAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // The position is read at click time, not at bind time, so it matches the item's current
        // place in offerList. A row being removed or laid out anew has no position, and a tap on it
        // is ignored.
        final int adapterPosition = this.holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION)
            this.adapter.offerClickListener.OnClickOffer(this.adapter.offerList.get(adapterPosition), adapterPosition);
    }
}
