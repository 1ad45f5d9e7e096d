/*
 * Gson builds a nested tree that mirrors one search item: Items holds an Id and a Snippet, the
 * Snippet holds Thumbnails, and Thumbnails holds one Medium whose url is the picture address. A
 * thumbnail URL is read as getSnippet().getThumbnails().getMedium().getUrl(), and any step returns
 * null when the reply lacks that key.
 */
package com.braviria.techiapplib.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One YouTube search result: the video id and its snippet (title, description, thumbnails).
 */
public class Items {

    @Expose
    @SerializedName("id")
    private Id id;

    @Expose
    @SerializedName("snippet")
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    /**
     * Only videoId of the id object is mapped; Gson skips its other members.
     */
    public static class Id {

        @Expose
        @SerializedName("videoId")
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("thumbnails")
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    /**
     * Only the medium size is mapped; other thumbnail sizes in the reply are skipped.
     */
    public static class Thumbnails {

        @Expose
        @SerializedName("medium")
        private Medium medium;

        public Medium getMedium() {
            return medium;
        }
    }

    public static class Medium {

        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
