/*
 * Logs a failed admin lookup; Utils.isAdmin keeps whatever value it had.
 */
package com.braviria.techiapplib

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

internal object UserInfoFailListener : OnFailureListener {
    override fun onFailure(e : Exception) {
        Log.e("UserInfoFail", e.localizedMessage)
    }
}
