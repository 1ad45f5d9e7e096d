package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner: the image file name under the uploads folder, and a title that holds the test set
 * id to open (or text when the banner opens nothing).
 */
public class BannerData {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("title")
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
