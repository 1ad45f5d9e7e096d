package com.braviria.techiapplib.home.fragments

import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.BaseActivity

internal class ClassSetFailureListener constructor(private val fragment: LiveClassSetListFragment) :
    OnFailureListener {
    /**
     * Shows the failure message and closes the progress dialog. listData is not changed.
     */
    override fun onFailure(e: java.lang.Exception) {
        // Nothing to do once the user has left the screen before the answer came.
        if (fragment.activity == null) return
        (fragment.activity as BaseActivity).showToast("Error :" + e.localizedMessage)
        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
