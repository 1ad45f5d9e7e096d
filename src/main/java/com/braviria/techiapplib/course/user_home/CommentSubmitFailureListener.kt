/*
 * Handles a failed comment submission by toasting the exception's message and then closing the
 * activity's progress dialog.
 */
package com.braviria.techiapplib.course.user_home

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.models.VideoCommentsModel

internal class CommentSubmitFailureListener(private val activity: YoutubePlayerActivity, private val model: VideoCommentsModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Toast.makeText(activity, "Fail" + e.localizedMessage, Toast.LENGTH_SHORT).show()
        activity.dismissProgressDialog()
    }
}
