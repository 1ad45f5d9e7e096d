/*
 * Gson model whose only content is the categories list. getCategories returns null when the reply
 * has no categories key.
 */
package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_category_index.
 */
public class CategoryModel {

    @Expose
    @SerializedName("categories")
    private List<Categories> categories;

    public List<Categories> getCategories() {
        return categories;
    }
}
