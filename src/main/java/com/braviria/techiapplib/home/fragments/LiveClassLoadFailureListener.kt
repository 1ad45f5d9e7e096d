package com.braviria.techiapplib.home.fragments

import com.google.android.gms.tasks.OnFailureListener
import com.braviria.techiapplib.BaseActivity

class LiveClassLoadFailureListener(private val fragment: LiveClassSetListFragment) : OnFailureListener {
    /**
     * Only shows the error and dismisses the dialog; the current list stays as it was.
     */
    override fun onFailure(it: Exception) {
        (fragment.activity as BaseActivity).showToast("Error :" + it.localizedMessage)
        (fragment.activity as BaseActivity).dismissProgressDialog()
    }
}
