/*
 * When a task fails for PDFListActivity, shows Error : with the exception's message as a toast and
 * dismisses the progress dialog.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnFailureListener

internal class PdfListFailureListener(private val activity: PDFListActivity): OnFailureListener {
    override fun onFailure(exception: Exception) {
        activity.showToast("Error :" + exception.localizedMessage)
        activity.dismissProgressDialog()
    }
}
