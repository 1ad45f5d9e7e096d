/*
 * Chooses what Save does on the category form. With no category being edited it uploads a new one.
 * When editing, it uploads under the existing id only if a PDF was picked; otherwise it rewrites
 * the record with its stored image_url.
 */
package com.braviria.techiapplib.course

import android.view.View

internal class PdfCatSaveClickListener(private val activity: AddPDFCatActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val edit = activity.pdfCatModel
        if (edit != null) {
            if (activity.pdfURI != null) {
                activity.upload(activity.pdfCatModel?.id)
            } else {
                activity.updateDataToFirebase(activity.pdfCatModel!!.image_url, activity.pdfCatModel!!.id)
            }
        } else {
            activity.upload(null)
        }
    }
}
