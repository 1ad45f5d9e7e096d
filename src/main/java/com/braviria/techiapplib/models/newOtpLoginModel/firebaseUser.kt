/*
 * Carries only a success flag, with no message, unlike CallBackModel.
 */
package com.braviria.techiapplib.models.newOtpLoginModel

import androidx.annotation.Keep

@Keep
data class firebaseUser(val isSuccess : Boolean)
