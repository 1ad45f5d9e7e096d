/*
 * Opens NoticeBoardDetailActivity for a tapped notice, passing only the notice's id under
 * "NoticeId" rather than the whole notice.
 */
package com.braviria.techiapplib.home.fragments

import android.content.Intent
import com.braviria.techiapplib.noticeboard.NoticeBoardDetailActivity
import com.braviria.techiapplib.noticeboard.NoticeListAdapter
import com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel

class NoticeClickListener(private val fragment: NoticeBoardFragment) : NoticeListAdapter.ClickCallBack {
    override fun OnClickOffer(notice: ReceiveNoticeBoardModel) {
        // The intent is built from the fragment's activity, which must still be attached when the
        // tap arrives.
        val i = Intent(fragment.activity, NoticeBoardDetailActivity::class.java)
        i.putExtra("NoticeId", notice.id)
        fragment.startActivity(i)
    }
}
