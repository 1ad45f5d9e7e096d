/*
 * Passes each video row tapped in the list adapter on to the activity's admin dialog for that
 * video model.
 */
package com.braviria.techiapplib.course

import com.braviria.techiapplib.models.pdf.VideoModel

internal class VideoItemClickListener(private val activity: VideoListActivity) : VideoListAdapter.interfaceOnClickPost {
    override fun onClickPost(model: VideoModel) {
        activity.showAdminDialog(model)
    }
}
