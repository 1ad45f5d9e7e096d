/*
 * Gson fills the list from the reply's "data" array; getData returns it as parsed, or null when
 * that key is missing.
 */
package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getCourse.php.
 */
public class ResponseCourse {

    @Expose
    @SerializedName("data")
    private ArrayList<DataItemCourse> data;

    public ArrayList<DataItemCourse> getData() {
        return data;
    }
}
