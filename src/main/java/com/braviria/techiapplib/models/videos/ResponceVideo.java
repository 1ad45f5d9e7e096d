/*
 * Gson maps one page of search results and the reply's nextPageToken; both getters return null
 * when the reply lacks the key, so a null token names no further page.
 */
package com.braviria.techiapplib.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the YouTube Data search call.
 */
public class ResponceVideo {

    @Expose
    @SerializedName("items")
    private List<Items> items;

    @Expose
    @SerializedName("nextPageToken")
    private String nextPageToken;

    public List<Items> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
