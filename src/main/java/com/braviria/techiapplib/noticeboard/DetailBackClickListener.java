/*
 * Click handler for the detail screen's back image; a tap finishes the NoticeBoardDetailActivity
 * it was built with, closing that screen.
 */
package com.braviria.techiapplib.noticeboard;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {


    DetailBackClickListener(NoticeBoardDetailActivity noticeBoardDetailActivity) {
        this.activity = noticeBoardDetailActivity;
    }

    final NoticeBoardDetailActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
