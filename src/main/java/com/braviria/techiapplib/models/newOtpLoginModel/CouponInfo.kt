/*
 * Holds a coupon code with its date and set_id, all defaulting to empty strings.
 */
package com.braviria.techiapplib.models.newOtpLoginModel

import androidx.annotation.Keep

@Keep
data class CouponInfo(var couponCode : String = "",var date : String = "",var set_id : String = "")
