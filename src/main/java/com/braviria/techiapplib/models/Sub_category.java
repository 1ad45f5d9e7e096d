/*
 * Plain model of one quiz category: an id, a name and an image. Each has a getter and a setter,
 * and there are no Gson annotations.
 */
package com.braviria.techiapplib.models;

/**
 * One quiz category as stored in tableQuizCategory.
 */
public class Sub_category {

    private int id;

    private String sub_category_name;

    /**
     * Stays null until setSub_category_image is called. The getter returns whatever was last
     * stored.
     */
    private String sub_category_image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public String getSub_category_image() {
        return sub_category_image;
    }

    public void setSub_category_image(String sub_category_image) {
        this.sub_category_image = sub_category_image;
    }
}
