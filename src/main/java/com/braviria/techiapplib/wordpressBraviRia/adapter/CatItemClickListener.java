package com.braviria.techiapplib.wordpressBraviRia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // A row being removed or re-laid out has no position, and a tap on it is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onClick(adapter.categories.get(position));
    }
}
