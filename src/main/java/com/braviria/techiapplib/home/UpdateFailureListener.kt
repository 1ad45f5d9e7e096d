package com.braviria.techiapplib.home

import com.google.android.gms.tasks.OnFailureListener

/**
 * One stateless instance serves every check. There is no retry, so the next check happens on the
 * next onCreate.
 */
internal object UpdateFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        // A failed update check is ignored
    }
}
