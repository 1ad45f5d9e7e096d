/*
 * Forwards the model of a tapped PDF row from the list adapter to the admin options of
 * PDFListActivity.
 */
package com.braviria.techiapplib.course

import com.braviria.techiapplib.models.pdf.PdfModel

internal class PdfItemClickListener(private val activity: PDFListActivity) : PDFLISTAdapter.interfaceOnClickPost {
    override fun onClickPost(model: PdfModel) {
        activity.showAdminOptions(model)
    }
}
