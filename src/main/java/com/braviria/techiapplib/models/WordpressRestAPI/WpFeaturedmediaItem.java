package com.braviria.techiapplib.models.WordpressRestAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One featured media entry of a WordPress REST post.
 */
public class WpFeaturedmediaItem {

    @Expose
    @SerializedName("source_url")
    private String sourceUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }
}
