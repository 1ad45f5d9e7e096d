/*
 * Handles a tap on a PDF row. A paid item is refused with a toast unless the host activity reports
 * a purchase; otherwise the fragment downloads it.
 */
package com.braviria.techiapplib.course.user_home

import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.course.PDFLISTAdapter
import com.braviria.techiapplib.models.pdf.PdfModel

class PdfItemClickListener(private val fragment: PDFListFragment) : PDFLISTAdapter.interfaceOnClickPost {
    override fun onClickPost(model: PdfModel) {
        if (!model.isFree) {
            //If data is payed check for enroll first
            if (!(fragment.activity as LiveClassContentActivity).isPurchased) {
                (fragment.activity as BaseActivity).showToast("You Need To Enroll To This Course")
                return
            }
        }
        // Download only when the set id is known
        (fragment.activity as LiveClassContentActivity).setID?.let {
            // With a null set id the tap does nothing and shows no message.
            fragment.downloadPDF(
                model.pdfName,
                it, model.pdfUrl
            )
        }
    }
}
