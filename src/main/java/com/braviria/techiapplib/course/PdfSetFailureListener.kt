/*
 * Reports a failed task on PDFSetActivity as an Error : toast with the exception's message and
 * dismisses the progress dialog.
 */
package com.braviria.techiapplib.course

import com.google.android.gms.tasks.OnFailureListener

internal class PdfSetFailureListener(private val activity: PDFSetActivity): OnFailureListener {
    override fun onFailure(exception: Exception) {
        activity.showToast("Error :" + exception.localizedMessage)
        activity.dismissProgressDialog()
    }
}
