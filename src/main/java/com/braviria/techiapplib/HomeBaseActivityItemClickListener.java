package com.braviria.techiapplib;

/**
 * Passes a CustomAdapter row position on to loadSetDetails of the activity.
 */
class HomeBaseActivityItemClickListener implements CustomAdapter.onClick {
    final HomeBaseActivty activity;

    HomeBaseActivityItemClickListener(final HomeBaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final int n) {
        this.activity.loadSetDetails(n);
    }
}
