/*
 * Maps "booleanValue" into a primitive, so a missing key reads as false, meaning not redeemed.
 * Setting it to true and calling toString gives UsedDTO{booleanValue = 'true'}.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the value under "used": whether the coupon has been redeemed.
 */
public class UsedDTO implements Serializable {

    @SerializedName("booleanValue")
    private boolean booleanValue;

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    @Override
    public String toString() {
        return
                "UsedDTO{" +
                        "booleanValue = '" + booleanValue + '\'' +
                        "}";
    }
}
