/*
 * Wraps a Firestore typed value whose text sits under "stringValue", as Firestore's REST documents
 * nest each field. toString gives AppPackageDTO{stringValue = 'x'} for the value x.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the value under "app_package".
 */
public class AppPackageDTO implements Serializable {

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
                "AppPackageDTO{" +
                        "stringValue = '" + stringValue + '\'' +
                        "}";
    }
}
