/*
 * Gson fills the annotated fields, including the nested Category, ThumbnailImages and Medium
 * objects. The unannotated fields change only through their setters. Every nested class also
 * implements Serializable, because Java serialization needs that of each object reachable from a
 * serialized Posts. Reading a thumbnail URL walks getThumbnail_images, then getMedium, then
 * getUrl.
 */
package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One WordPress post from get_category_posts, also stored in tablePost and tableFavPost.
 * imageURL, isFav, catID, catName and childCatId are filled locally. Serializable because the
 * post is sent to the detail screen as an intent extra.
 */
public class Posts implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * The list keeps the order of the JSON array. It is null when the reply has no categories key.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories;

    /**
     * The snake_case field name matches the JSON key. Any step of thumbnail_images, medium and url
     * can be null when the reply lacks that object, so each one needs a check before the next.
     */
    @Expose
    @SerializedName("thumbnail_images")
    private ThumbnailImages thumbnail_images;

    /**
     * No annotations, so a reply never fills this. It stays null until setImageURL is called.
     */
    private String imageURL;

    /**
     * An int flag that starts at 0 until setIsFav sets it.
     */
    private int isFav;

    /**
     * catID and catName are filled by setters, not from the reply, so they hold whatever the
     * caller last set.
     */
    private int catID;

    private String catName;

    private int childCatId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list change this
     * post.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public ThumbnailImages getThumbnail_images() {
        return thumbnail_images;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getCatID() {
        return catID;
    }

    public void setCatID(int catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setChildCatId(int childCatId) {
        this.childCatId = childCatId;
    }

    /**
     * One category of the post. The id is an Integer so a missing id stays null.
     */
    public static class Category implements Serializable {

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("slug")
        private String slug;

        @Expose
        @SerializedName("title")
        private String title;

        public Integer getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Wraps only the medium size of the thumbnail. Gson skips any other keys in that JSON object,
     * because no field matches them.
     */
    public static class ThumbnailImages implements Serializable {

        @Expose
        @SerializedName("medium")
        private Medium medium;

        public Medium getMedium() {
            return medium;
        }
    }

    /**
     * Holds the URL of the medium thumbnail. It is null if the object has no url key.
     */
    public static class Medium implements Serializable {

        @Expose
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
