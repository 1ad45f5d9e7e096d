/*
 * When a task started from AddPDFCatActivity fails, shows a short toast with the exception's
 * localized message and then dismisses that activity's progress dialog.
 */
package com.braviria.techiapplib.course

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

internal class AddPdfCatFailureListener(private val activity: AddPDFCatActivity) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        Toast.makeText(activity, "Fail" + exception.localizedMessage, Toast.LENGTH_SHORT).show()
        activity.dismissProgressDialog()
    }
}
