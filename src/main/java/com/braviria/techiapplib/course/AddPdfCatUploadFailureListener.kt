/*
 * When an upload on the add-category screen fails, shows a short toast with the exception's
 * localized message and then dismisses the progress dialog.
 */
package com.braviria.techiapplib.course

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class AddPdfCatUploadFailureListener(private val activity: AddPDFCatActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Toast.makeText(
            activity,
            "Fail" + exception.localizedMessage,
            Toast.LENGTH_SHORT
        ).show()
        activity.dismissProgressDialog()
    }
}
