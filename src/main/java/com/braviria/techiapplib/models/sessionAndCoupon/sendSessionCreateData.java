/*
 * Request model whose app_package, user_id and session_id values are set through setters and sent
 * under those keys.
 */
package com.braviria.techiapplib.models.sessionAndCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the session calls.
 */
public class sendSessionCreateData {

    @Expose
    @SerializedName("app_package")
    private String app_package;

    @Expose
    @SerializedName("user_id")
    private String user_id;

    /**
     * The only field with a getter as well as a setter, so it is the one value a caller can read
     * back from this object.
     */
    @Expose
    @SerializedName("session_id")
    private String session_id;

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
