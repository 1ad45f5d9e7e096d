/*
 * Gson model of a user reply: a success flag, a message, and the user's id, name, email and
 * mobile.
 */
package com.braviria.techiapplib.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the user endpoints (login, register, social login, feedback, push and report).
 */
public class UserLoginAndReg {

    /**
     * Boxed, so a reply without success leaves it null. Unboxing that null into a boolean throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    /**
     * userEmail can be set but has no getter here. userName is the only field with both a getter
     * and a setter.
     */
    @Expose
    @SerializedName("user_email")
    private String userEmail;

    @Expose
    @SerializedName("user_mobile")
    private String userMobile;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }
}
