package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the test question requests, by section or by category.
 */
public class TestQuestionModel {

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("data")
    private ArrayList<QueDataTest> data;

    public String getMsg() {
        return msg;
    }

    public ArrayList<QueDataTest> getData() {
        return data;
    }
}
