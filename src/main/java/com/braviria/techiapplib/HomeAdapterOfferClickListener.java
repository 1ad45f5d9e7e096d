package com.braviria.techiapplib;

import android.view.View;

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
        // place in offerList.
        final int adapterPosition = this.holder.getAdapterPosition();
        this.adapter.offerClickListener.OnClickOffer(this.adapter.offerList.get(adapterPosition), adapterPosition);
    }
}
