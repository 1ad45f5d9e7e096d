/*
 * Back-button handler that finishes the given NoticeBoardListActivity when tapped, closing the
 * list screen.
 */
package com.braviria.techiapplib.noticeboard;

import android.view.View;

final class ListBackClickListener implements View.OnClickListener {

	ListBackClickListener(NoticeBoardListActivity activity) {
		this.activity = activity;
	}

	final NoticeBoardListActivity activity;

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
