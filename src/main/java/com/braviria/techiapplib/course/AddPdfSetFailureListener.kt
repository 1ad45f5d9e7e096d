/*
 * When an operation on the add-set screen fails, shows a short toast with the exception's
 * localized message and then dismisses that screen's progress dialog.
 */
package com.braviria.techiapplib.course

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class AddPdfSetFailureListener(private val activity: AddPDFSetActivity):
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        Toast.makeText(
            activity,
            "Fail" + exception.localizedMessage,
            Toast.LENGTH_SHORT
        ).show()
        activity.dismissProgressDialog()
    }
}
