/*
 * Loads the notice with the activity's noticeId from Room on a background thread into
 * activity.notice, then calls updateViews on the main thread.
 */
package com.braviria.techiapplib.noticeboard;

import android.os.AsyncTask;

class NoticeLoadTask extends AsyncTask<Void,Void,Void> {


    final NoticeBoardDetailActivity activity;

    NoticeLoadTask(NoticeBoardDetailActivity noticeBoardDetailActivity) {
        this.activity = noticeBoardDetailActivity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        activity.notice = activity.appDatabase.noticeDao().getNoticeById(activity.noticeId);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.updateViews();
    }
}
