/*
 * Submit handler for AddVideoActivity. It saves using the current model's videoId, or an empty
 * string when no model exists.
 */
package com.braviria.techiapplib.course

import android.view.View

internal class VideoSubmitClickListener(private val activity: AddVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

            activity.updateDataToFirebase(if (activity.videoModel==null) ""  else activity.videoModel!!.videoId)

    }

}
