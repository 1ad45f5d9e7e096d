package com.braviria.techiapplib.models.testModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course. The id is a string because it travels as the "courseId" string extra.
 */
public class DataItemCourse {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("course_name")
    private String courseName;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
