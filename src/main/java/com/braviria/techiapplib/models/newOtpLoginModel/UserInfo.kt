/*
 * Holds a user's name, mobile number, id, creation date, an optional CouponInfo defaulting to
 * null, and an isAdmin flag defaulting to false.
 */
package com.braviria.techiapplib.models.newOtpLoginModel

import androidx.annotation.Keep

@Keep
data class UserInfo(var name : String = "",
                    var mobile_number : String = "",var user_id : String = "",var creation_date : String = "",var couponInfo : CouponInfo? = null,
                    var isAdmin : Boolean = false
)
