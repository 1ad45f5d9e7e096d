/*
 * Reacts to a failed comment load by toasting the error message and hiding the comments progress
 * bar so the spinner does not stay on screen.
 */
package com.braviria.techiapplib.course.user_home

import android.view.View
import android.widget.ProgressBar
import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.R

internal class CommentsLoadFailureListener(private val activity: YoutubePlayerActivity) : OnFailureListener {
    override fun onFailure(it: Exception) {
        activity.showToast("Error :" + it.localizedMessage)
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBarComments)
        progressBar.visibility = View.GONE
    }
}
