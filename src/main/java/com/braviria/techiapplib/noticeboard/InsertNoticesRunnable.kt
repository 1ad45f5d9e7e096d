/*
 * Background task that passes the given notices to the DAO's insert-all on the activity's
 * database.
 */
package com.braviria.techiapplib.noticeboard

internal class InsertNoticesRunnable(
    private val activity: NoticeBoardListActivity,
    private val notices: Array<out ReceiveNoticeBoardModel>
) : Runnable {
    override fun run() {
        activity.db!!.noticeDao().insertAllNotice(*notices)
    }
}
