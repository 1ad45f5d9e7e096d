/*
 * Passes each category row tapped in the adapter on to the activity's admin dialog for that
 * category model.
 */
package com.braviria.techiapplib.course

import com.braviria.techiapplib.models.pdf.PdfCatModel

internal class PdfCatItemClickListener(private val activity: PdfCatActivity):
    PDFCatAdapter.interfaceOnClickPost {
    override fun onClickPost(pdfCatModel: PdfCatModel) {
        activity.showAdminDialog(pdfCatModel)
    }
}
