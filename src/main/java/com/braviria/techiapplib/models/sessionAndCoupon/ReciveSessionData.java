/*
 * Gson model holding only the success flag. It is a Boolean that stays null when the reply lacks
 * the key.
 */
package com.braviria.techiapplib.models.sessionAndCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the session calls.
 */
public class ReciveSessionData {

    @Expose
    @SerializedName("success")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
