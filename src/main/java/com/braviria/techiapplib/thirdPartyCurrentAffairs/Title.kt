/*
 * Wraps a title's rendered string; @Keep stops shrinking from renaming the field.
 */
package com.braviria.techiapplib.thirdPartyCurrentAffairs

import androidx.annotation.Keep

@Keep
data class Title(val rendered: String)
