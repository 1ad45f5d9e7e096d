/*
 * Background task that calls the notice DAO's delete-all on the activity's database.
 */
package com.braviria.techiapplib.noticeboard

internal class  DeleteAllNoticesRunnable(
    private val activity: NoticeBoardListActivity
) : Runnable {
    override fun run() {
        activity.db!!.noticeDao().deleteAllNotice()
    }
}
