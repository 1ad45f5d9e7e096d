/*
 * Request model filled only through setters and turned into JSON by Gson, with no getters. The
 * JSON keys come from @SerializedName, so renaming a Java field does not change the body.
 */
package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of insert_report_data.php: a user's report of an error in one question.
 */
public class SendReportErrorModel {

    /**
     * Sent as one more field in the JSON body, next to the report data.
     */
    @Expose
    @SerializedName("sec_key_mynk")
    private String sec_key_mynk;

    @Expose
    @SerializedName("app_id")
    private String app_id;

    @Expose
    @SerializedName("user_id")
    private String user_id;

    @Expose
    @SerializedName("user_email")
    private String user_email;

    /**
     * cat_id and que_id are ints, so if never set they go out as 0. String fields that are never
     * set stay null, and Gson leaves them out unless serializeNulls is on.
     */
    @Expose
    @SerializedName("cat_id")
    private int cat_id;

    @Expose
    @SerializedName("que_id")
    private int que_id;

    @Expose
    @SerializedName("user_comment_title")
    private String user_comment_title;

    @Expose
    @SerializedName("user_comment_details")
    private String user_comment_details;

    public void setSec_key_mynk(String sec_key_mynk) {
        this.sec_key_mynk = sec_key_mynk;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setQue_id(int que_id) {
        this.que_id = que_id;
    }

    public void setUser_comment_title(String user_comment_title) {
        this.user_comment_title = user_comment_title;
    }

    public void setUser_comment_details(String user_comment_details) {
        this.user_comment_details = user_comment_details;
    }
}
