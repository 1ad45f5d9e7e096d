/*
 * Displays a local PDF whose path arrives in the "PDF_PATH" extra, using the PDFView widget. If no
 * file exists at that path, the activity finishes and shows "PDF Not Found" without loading
 * anything.
 */
package com.braviria.techiapplib.course

import android.os.Bundle
import android.widget.ImageView
import com.github.barteksc.pdfviewer.PDFView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import java.io.File

class PDFViewActivity : BaseActivity() {
    private fun loadPdf(file : File) {
        findViewById<PDFView>(R.id.pdfView).fromFile(file).load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdfview)
        val pdfPath = intent.getStringExtra("PDF_PATH")
        // The !! throws when the extra is absent; a path to a missing file is handled by the
        // exists check.
        val file = File(pdfPath!!)
        if (file.exists()){
            findViewById<ImageView>(R.id.image_back).setOnClickListener(PdfViewCloseClickListener(this))
            loadPdf(file)
        } else {
            finish()
            showToast("PDF Not Found")
        }
    }
}
