/*
 * Gson maps the reply's "success", "msg" and "data" keys onto three fields read through getters.
 * success is a boxed Boolean, so a reply without that key leaves it null, and unboxing it would
 * throw.
 */
package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the set requests (test sets, quiz sets, one set's details).
 */
public class TestSetsModel {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("data")
    private ArrayList<SetsDataTest> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<SetsDataTest> getData() {
        return data;
    }
}
