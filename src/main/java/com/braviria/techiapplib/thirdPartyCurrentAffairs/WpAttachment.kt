/*
 * Holds an attachment's href link; @Keep keeps the field name through shrinking.
 */
package com.braviria.techiapplib.thirdPartyCurrentAffairs

import androidx.annotation.Keep

@Keep
data class WpAttachment(val href: String)
