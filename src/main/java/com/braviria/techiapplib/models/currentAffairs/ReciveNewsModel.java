package com.braviria.techiapplib.models.currentAffairs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getNews.php, getJobs.php and getGK.php: one page of items and how many are left.
 */
public class ReciveNewsModel {

    @Expose
    @SerializedName("data")
    private ArrayList<DataNews> data;

    @Expose
    @SerializedName("left_rec")
    private int left_rec;

    public ArrayList<DataNews> getData() {
        return data;
    }

    public int getLeft_rec() {
        return left_rec;
    }
}
