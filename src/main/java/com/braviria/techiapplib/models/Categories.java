/*
 * Gson model for one category: its id, its parent's id and its title. It has getters and setters,
 * so it can be filled from JSON or built by hand.
 */
package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One WordPress category from get_category_index, also stored in tableCategory.
 */
public class Categories {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * A plain int, so a reply without a parent field leaves it at 0.
     */
    @Expose
    @SerializedName("parent")
    private int parent;

    @Expose
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
