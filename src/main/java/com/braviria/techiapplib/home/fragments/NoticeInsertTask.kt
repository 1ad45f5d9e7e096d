/*
 * A Runnable that passes the given notice array, spread as varargs, to insertAllNotice on the
 * fragment's db notice DAO.
 */
package com.braviria.techiapplib.home.fragments

import com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel

class NoticeInsertTask(private val fragment: NoticeBoardFragment, private val models: Array<ReceiveNoticeBoardModel>) : Runnable {
    override fun run() {
        fragment.db!!.noticeDao().insertAllNotice(*models)
    }
}
