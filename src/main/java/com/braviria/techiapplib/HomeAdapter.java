package com.braviria.techiapplib;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

// The offer list whose rows HomeAdapterOfferClickListener reports, with only the members it reads.
class HomeAdapter {
    interface OfferClickListener {
        void OnClickOffer(Object offer, int position);
    }

    OfferClickListener offerClickListener;
    List<Object> offerList;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
