/*
 * Gson model of the app details reply: a success flag and a list of DataAppDetail entries.
 */
package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getAppDetails.php.
 */
public class AppDetailModel {

    /**
     * Boxed Boolean, so a reply without this field leaves it null rather than false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("data")
    private List<DataAppDetail> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<DataAppDetail> getData() {
        return data;
    }
}
