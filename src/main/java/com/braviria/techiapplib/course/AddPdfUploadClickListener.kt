package com.braviria.techiapplib.course

import android.view.View

internal class AddPdfUploadClickListener(private val activity: AddPDFActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Editing without a newly picked file skips the upload. A new entry, with no pdfData,
        // uploads with an empty name.
        activity.pdfData?.let {
            if (activity.pdfURI == null) {
                // no new file picked: keep the existing PDF and update its details
                activity.updateDataToFirebase(it.pdfUrl, it.pdfName, it.pdfId)
            } else {
                activity.upload(it.pdfName)
            }
        } ?: run {
            activity.upload("")
        }

    }
}
