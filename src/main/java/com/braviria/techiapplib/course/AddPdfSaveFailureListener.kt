/*
 * On a failed task, shows a short toast on AddPDFActivity with the text Fail followed by the
 * exception's message, then dismisses its progress dialog.
 */
package com.braviria.techiapplib.course

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class AddPdfSaveFailureListener(private val activity: AddPDFActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Toast.makeText(activity, "Fail" + exception.localizedMessage, Toast.LENGTH_SHORT).show()
        activity.dismissProgressDialog()
    }
}
