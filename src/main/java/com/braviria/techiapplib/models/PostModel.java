package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_category_posts: one page of posts and the number of pages.
 */
public class PostModel {

    @Expose
    @SerializedName("pages")
    private int pages;

    @Expose
    @SerializedName("posts")
    private List<Posts> posts;

    public int getPages() {
        return pages;
    }

    public List<Posts> getPosts() {
        return posts;
    }
}
