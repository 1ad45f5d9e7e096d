package com.braviria.techiapplib.models.WordpressRestAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "_embedded" object of a WordPress REST post: its featured media.
 */
public class Embedded {

    @Expose
    @SerializedName("wp:featuredmedia")
    private List<WpFeaturedmediaItem> wpFeaturedmedia;

    public List<WpFeaturedmediaItem> getWpFeaturedmedia() {
        return wpFeaturedmedia;
    }
}
