package com.braviria.techiapplib;

/**
 * Passes the set id of a tapped CustomAdapter banner on to loadSetDetails of the activity.
 */
class HomeBaseActivityItemClickListener implements CustomAdapter.onClick {
    final HomeBaseActivty activity;

    HomeBaseActivityItemClickListener(final HomeBaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final int setId) {
        this.activity.loadSetDetails(setId);
    }
}
