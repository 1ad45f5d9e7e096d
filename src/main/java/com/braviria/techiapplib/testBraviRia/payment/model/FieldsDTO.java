/*
 * Holds the "fields" object of a coupon-verification reply, read by Gson, where each JSON key
 * (app_package, coupon_code, used_date and so on) maps to its own small wrapper DTO rather than a
 * bare value. ResponseCouponVerficationDTO owns one instance, and callers reach a value by
 * chaining, e.g. getPrice().getIntegerValue(). The getters and setters only read and write fields,
 * with no validation. toString builds a debug string from the nested DTOs' own toString output.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FieldsDTO implements Serializable {

    @SerializedName("app_package")
    private AppPackageDTO appPackage;

    @SerializedName("coupon_code")
    private CouponCodeDTO couponCode;

    @SerializedName("dateAdded")
    private DateAddedDTO dateAdded;

    @SerializedName("enabled")
    private EnabledDTO enabled;

    @SerializedName("price")
    private PriceDTO price;

    @SerializedName("setId")
    private SetIdDTO setId;

    @SerializedName("used")
    private UsedDTO used;

    @SerializedName("used_app_id")
    private UsedAppIdDTO usedAppId;

    @SerializedName("used_by_mobile")
    private UsedByMobileDTO usedByMobile;

    @SerializedName("used_date")
    private UsedDateDTO usedDate;

    public AppPackageDTO getAppPackage() {
        return appPackage;
    }

    public CouponCodeDTO getCouponCode() {
        return couponCode;
    }

    public DateAddedDTO getDateAdded() {
        return dateAdded;
    }

    public EnabledDTO getEnabled() {
        return enabled;
    }

    public PriceDTO getPrice() {
        return price;
    }

    public SetIdDTO getSetId() {
        return setId;
    }

    public UsedDTO getUsed() {
        return used;
    }

    public UsedAppIdDTO getUsedAppId() {
        return usedAppId;
    }

    public UsedByMobileDTO getUsedByMobile() {
        return usedByMobile;
    }

    public UsedDateDTO getUsedDate() {
        return usedDate;
    }

    public void setAppPackage(AppPackageDTO appPackage) {
        this.appPackage = appPackage;
    }

    public void setCouponCode(CouponCodeDTO couponCode) {
        this.couponCode = couponCode;
    }

    public void setDateAdded(DateAddedDTO dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setEnabled(EnabledDTO enabled) {
        this.enabled = enabled;
    }

    public void setPrice(PriceDTO price) {
        this.price = price;
    }

    public void setSetId(SetIdDTO setId) {
        this.setId = setId;
    }

    public void setUsed(UsedDTO used) {
        this.used = used;
    }

    public void setUsedAppId(UsedAppIdDTO usedAppId) {
        this.usedAppId = usedAppId;
    }

    public void setUsedByMobile(UsedByMobileDTO usedByMobile) {
        this.usedByMobile = usedByMobile;
    }

    public void setUsedDate(UsedDateDTO usedDate) {
        this.usedDate = usedDate;
    }

    /**
     * Labels use the JSON key names, not the Java field names, and each value comes from that
     * nested DTO's toString. SetIdDTO has no override here, so its part prints Object's default
     * class-and-hash form. A null field prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "FieldsDTO{" +
                        "coupon_code = '" + couponCode + '\'' +
                        ",used = '" + used + '\'' +
                        ",used_date = '" + usedDate + '\'' +
                        ",price = '" + price + '\'' +
                        ",used_by_mobile = '" + usedByMobile + '\'' +
                        ",app_package = '" + appPackage + '\'' +
                        ",setId = '" + setId + '\'' +
                        ",used_app_id = '" + usedAppId + '\'' +
                        ",enabled = '" + enabled + '\'' +
                        ",dateAdded = '" + dateAdded + '\'' +
                        "}";
    }
}
