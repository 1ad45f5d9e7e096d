/*
 * Handles a tap on a video row. A paid item is refused with a toast unless the host activity
 * reports a purchase; otherwise the fragment opens the video by its YouTube id.
 */
package com.braviria.techiapplib.course.user_home

import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.course.VideoListAdapter
import com.braviria.techiapplib.models.pdf.VideoModel

class VideoItemClickListener(private val fragment: VideoListFragment) : VideoListAdapter.interfaceOnClickPost {
    override fun onClickPost(model: VideoModel) {
        if (!model.isFree) {
            //If data is payed check for enroll first
            if (!(fragment.activity as LiveClassContentActivity).isPurchased) {
                (fragment.activity as BaseActivity).showToast("You Need To Enroll To This Course")
                return
            }
        }
        fragment.openVideoActivity(model.youtubeVideoId)
    }
}
