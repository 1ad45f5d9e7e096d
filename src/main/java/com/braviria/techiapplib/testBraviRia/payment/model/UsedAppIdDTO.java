package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the value under "used_app_id", the package name of the app that redeemed the coupon.
 */
public class UsedAppIdDTO implements Serializable {

    @SerializedName("stringValue")
    private String stringValue;

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public String toString() {
        return
                "UsedAppIdDTO{" +
                        "stringValue = '" + stringValue + '\'' +
                        "}";
    }
}
