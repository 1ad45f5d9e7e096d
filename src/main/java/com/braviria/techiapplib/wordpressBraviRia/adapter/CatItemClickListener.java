package com.braviria.techiapplib.wordpressBraviRia.adapter;

import android.view.View;

/**
 * Reports the category under a tapped row, looked up at click time.
 */
class CatItemClickListener implements View.OnClickListener {
    final CatAdapterWordpress adapter;
    final CatAdapterWordpress.ViewHolder holder;

    CatItemClickListener(CatAdapterWordpress adapter, CatAdapterWordpress.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onClick(adapter.categories.get(holder.getAdapterPosition()));
    }
}
