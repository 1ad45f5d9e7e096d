package com.braviria.techiapplib;

import android.view.View;

/**
 * Banner click handler that reports the set id parsed from the banner title when the listener
 * was created.
 */
class CustomAdapterClickListener implements View.OnClickListener {
    final CustomAdapter adapter;
    final int setId;

    CustomAdapterClickListener(final CustomAdapter adapter, final int setId) {
        this.adapter = adapter;
        this.setId = setId;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.listener.onClick(this.setId);
    }
}
