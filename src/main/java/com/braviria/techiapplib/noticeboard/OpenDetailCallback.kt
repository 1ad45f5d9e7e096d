/*
 * Click handler for the notice list that starts the detail screen and passes the clicked notice's
 * id as the "NoticeId" extra.
 */
package com.braviria.techiapplib.noticeboard

import android.content.Intent

internal class OpenDetailCallback(private val activity: NoticeBoardListActivity) :
    NoticeListAdapter.ClickCallBack {
    override fun OnClickOffer(noticeBoard: ReceiveNoticeBoardModel) {
        val intent = Intent(activity, NoticeBoardDetailActivity::class.java)
        intent.putExtra("NoticeId", noticeBoard.id)
        activity.startActivity(intent)
    }
}
