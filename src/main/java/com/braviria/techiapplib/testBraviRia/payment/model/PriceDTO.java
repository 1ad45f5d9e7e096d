/*
 * Gson wrapper for the price entry, which keeps the number under the key integerValue as a String.
 * Callers must parse it themselves, e.g. "499" to 499.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceDTO implements Serializable {

    @SerializedName("integerValue")
    private String integerValue;

    public String getIntegerValue() {
        return integerValue;
    }

    public void setIntegerValue(String integerValue) {
        this.integerValue = integerValue;
    }

    @Override
    public String toString() {
        return
                "PriceDTO{" +
                        "integerValue = '" + integerValue + '\'' +
                        "}";
    }
}
