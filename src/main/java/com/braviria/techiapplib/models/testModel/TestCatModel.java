package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the category requests of a test or quiz set.
 */
public class TestCatModel {

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("data")
    private ArrayList<CatDataTest> data;

    public String getMsg() {
        return msg;
    }

    public ArrayList<CatDataTest> getData() {
        return data;
    }
}
