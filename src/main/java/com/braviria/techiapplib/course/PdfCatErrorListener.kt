/*
 * When the category query fails, shows the error's localized message in a toast and then dismisses
 * the progress dialog.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnFailureListener

internal class PdfCatErrorListener(private val activity: PdfCatActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        activity.showToast("Error :" + exception.localizedMessage)
        activity.dismissProgressDialog()
    }
}
