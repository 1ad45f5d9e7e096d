package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One section of a test. Serializable because the section list is sent as an intent extra.
 */
public class DataItemSection implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
