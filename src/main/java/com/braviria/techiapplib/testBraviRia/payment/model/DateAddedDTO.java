/*
 * Maps the "timestampValue" member of a Firestore typed value; the text is kept unparsed, so any
 * date arithmetic has to parse it first. toString embeds it as DateAddedDTO{timestampValue =
 * '...'}, quotes included.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the value under "dateAdded", a Firestore timestamp kept as the raw string.
 */
public class DateAddedDTO implements Serializable {

    @SerializedName("timestampValue")
    private String timestampValue;

    public String getTimestampValue() {
        return timestampValue;
    }

    public void setTimestampValue(String timestampValue) {
        this.timestampValue = timestampValue;
    }

    @Override
    public String toString() {
        return
                "DateAddedDTO{" +
                        "timestampValue = '" + timestampValue + '\'' +
                        "}";
    }
}
