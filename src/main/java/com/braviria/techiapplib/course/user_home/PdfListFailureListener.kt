package com.braviria.techiapplib.course.user_home

import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.BaseActivity

class PdfListFailureListener(private val fragment: PDFListFragment) : OnFailureListener {
    /**
     * Reports the error through the hosting BaseActivity and dismisses its progress dialog.
     */
    override fun onFailure(it: Exception) {
        // Nothing to do once the user has left the screen before the answer came.
        if (fragment.activity == null) return
        (fragment.activity as BaseActivity).showToast("Error :" + it.localizedMessage)
        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
