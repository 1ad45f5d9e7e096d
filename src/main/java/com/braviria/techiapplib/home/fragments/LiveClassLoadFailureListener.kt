package com.braviria.techiapplib.home.fragments

import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.BaseActivity

class LiveClassLoadFailureListener(private val fragment: LiveClassSetListFragment) : OnFailureListener {
    /**
     * Only shows the error and dismisses the dialog; the current list stays as it was.
     */
    override fun onFailure(it: Exception) {
        // Nothing to do once the user has left the screen before the answer came.
        if (fragment.activity == null) return
        (fragment.activity as BaseActivity).showToast("Error :" + it.localizedMessage)
        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
