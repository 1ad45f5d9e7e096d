package com.braviria.techiapplib;

import android.view.View;

/**
 * Row click handler that reports the position fixed when the listener was created, not the row's
 * current position.
 */
class CustomAdapterClickListener implements View.OnClickListener {
    final CustomAdapter adapter;
    final int position;

    CustomAdapterClickListener(final CustomAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.listener.onClick(this.position);
    }
}
