package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getBanner.php. It is also stored whole in the preferences as JSON.
 */
public class ReciveBanner {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<BannerData> data;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<BannerData> getData() {
        return data;
    }
}
