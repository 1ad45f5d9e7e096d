/*
 * A Runnable that calls deleteAllNotice on the fragment's db notice DAO when run.
 */
package com.braviria.techiapplib.home.fragments

class NoticeDeleteTask(private val fragment: NoticeBoardFragment) : Runnable {
    override fun run() {
        fragment.db!!.noticeDao().deleteAllNotice()
    }
}
