/*
 * On a failed task, shows the exception's localized message in a toast, then dismisses the
 * activity's progress dialog.
 */
package com.braviria.techiapplib.course.user_home

import com.google.android.gms.tasks.OnFailureListener

class LiveClassCatFailureListener(private val activity: LiveClassCatActivity) : OnFailureListener {
    override fun onFailure(it: Exception) {
        activity.showToast("Error :" + it.localizedMessage)
        activity.dismissProgressDialog()
    }
}
