/*
 * Holds a content block's rendered HTML string and its protected flag.
 */
package com.braviria.techiapplib.thirdPartyCurrentAffairs

import androidx.annotation.Keep

@Keep
data class Content(val `protected`: Boolean, val rendered: String)
