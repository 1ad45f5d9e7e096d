/*
 * Gson model of one REST post: the date string, the title and content as nested objects, and the
 * embedded data.
 */
package com.braviria.techiapplib.models.WordpressRestAPI;

import com.braviria.techiapplib.thirdPartyCurrentAffairs.Content;
import com.braviria.techiapplib.thirdPartyCurrentAffairs.Title;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of a WordPress REST posts list (requested with _embed). Also stored in files as JSON.
 */
public class PostData {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("title")
    private Title title;

    @Expose
    @SerializedName("content")
    private Content content;

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    public String getDate() {
        return date;
    }

    public Title getTitle() {
        return title;
    }

    public Content getContent() {
        return content;
    }

    public Embedded getEmbedded() {
        return embedded;
    }
}
