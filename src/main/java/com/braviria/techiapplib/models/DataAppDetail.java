package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version data of the app: the newest version code, the oldest one that may still run, and the
 * message of the update dialog.
 */
public class DataAppDetail {

    @Expose
    @SerializedName("current_ver")
    private int current_ver;

    @Expose
    @SerializedName("min_ver_can_run")
    private int min_ver_can_run;

    @Expose
    @SerializedName("update_msg")
    private String update_msg;

    public int getCurrent_ver() {
        return current_ver;
    }

    public int getMin_ver_can_run() {
        return min_ver_can_run;
    }

    public String getUpdate_msg() {
        return update_msg;
    }
}
