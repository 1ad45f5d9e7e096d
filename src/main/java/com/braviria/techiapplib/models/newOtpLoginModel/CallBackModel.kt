/*
 * Carries an outcome as a success flag paired with a message string.
 */
package com.braviria.techiapplib.models.newOtpLoginModel

import androidx.annotation.Keep

@Keep
data class CallBackModel(val isSuccess : Boolean,val msg : String)
