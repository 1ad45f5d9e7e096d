/*
 * Request model filled through setters and turned into JSON by Gson under the keys in its
 * annotations. Only coupon_code and test_set_id can be read back.
 */
package com.braviria.techiapplib.models.sessionAndCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A coupon request: the code typed by the user and the set or course it is applied to.
 */
public class SendApplyCoupon {

    @Expose
    @SerializedName("app_package")
    private String app_package;

    /**
     * code and coupon_code are separate keys, so setting one leaves the other null.
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("coupon_code")
    private String coupon_code;

    @Expose
    @SerializedName("test_set_id")
    private String test_set_id;

    @Expose
    @SerializedName("user_id")
    private String user_id;

    /**
     * Named courseId in Java but sent as course_id, because the annotation sets the key.
     */
    @Expose
    @SerializedName("course_id")
    private String courseId;

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getTest_set_id() {
        return test_set_id;
    }

    public void setTest_set_id(String test_set_id) {
        this.test_set_id = test_set_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
