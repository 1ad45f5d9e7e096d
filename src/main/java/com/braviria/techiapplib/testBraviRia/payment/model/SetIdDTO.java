/*
 * Gson wrapper for the setId entry, which may arrive under integerValue or stringValue. Both are
 * kept as strings, and whichever key is absent stays null, so callers must check both.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetIdDTO implements Serializable {

    @SerializedName("integerValue")
    private String integerValue;

    @SerializedName("stringValue")
    private String stringValue;

    public String getIntegerValue() {
        return integerValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setIntegerValue(String integerValue) {
        this.integerValue = integerValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
