/*
 * Opens CurrentAffairDisplayActivity for a tapped post, handing over its rendered title and
 * content strings as "TITLE" and "CONTENT".
 */
package com.braviria.techiapplib.home.fragments

import android.content.Intent
import com.braviria.techiapplib.currentAffairs.adapter.NewsListAdapterWordpress
import com.braviria.techiapplib.models.WordpressRestAPI.PostData
import com.braviria.techiapplib.thirdPartyCurrentAffairs.CurrentAffairDisplayActivity

class NewsPostClickListener(private val fragment: NewsFragment) : NewsListAdapterWordpress.interfaceOnClickPost {
    override fun onClickPost(data: PostData?) {
        val i = Intent(fragment.context, CurrentAffairDisplayActivity::class.java)
        // The ?. calls let a post that lacks a title or content still open; the matching extra is
        // then null.
        i.putExtra("TITLE", data!!.title?.rendered)
        i.putExtra("CONTENT", data.content?.rendered)
        fragment.startActivity(i)
    }
}
