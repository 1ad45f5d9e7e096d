/*
 * When the video query fails, shows the error's localized message in a toast and then dismisses
 * the progress dialog.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnFailureListener

internal class VideoListErrorListener(private val activity: VideoListActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        activity.showToast("Error :" + exception.localizedMessage)
        activity.dismissProgressDialog()
    }
}
