/*
 * Failure handler bound to AddVideoActivity. It toasts "Fail" plus the exception's localized
 * message, then dismisses the progress dialog.
 */
package com.braviria.techiapplib.course

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class VideoSaveFailureListener(private val activity: AddVideoActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Toast.makeText(activity, "Fail" + e.localizedMessage, Toast.LENGTH_SHORT).show()
        activity.dismissProgressDialog()
    }

}
