package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getSection.php: the sections of one test.
 */
public class ResponseSection {

    @Expose
    @SerializedName("data")
    private ArrayList<DataItemSection> data;

    public ArrayList<DataItemSection> getData() {
        return data;
    }
}
