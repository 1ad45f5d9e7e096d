package com.braviria.techiapplib.models.homeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job alert: an HTML title, an image path on the server and a yyyy-MM-dd date.
 */
public class JobItem extends GkItem {

    @Expose
    @SerializedName("date_news")
    private String dateNews;

    public String getDateNews() {
        return dateNews;
    }
}
