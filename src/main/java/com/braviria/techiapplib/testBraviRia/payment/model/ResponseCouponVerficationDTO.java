/*
 * Top-level Gson target for a coupon-verification reply. name, createTime and updateTime stay raw
 * strings, while fields nests a FieldsDTO with the coupon's details. Java serialization writes the
 * whole object graph, so it only succeeds if every non-null nested DTO is also Serializable.
 */
package com.braviria.techiapplib.testBraviRia.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCouponVerficationDTO  implements Serializable {

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("fields")
    private FieldsDTO fields;

    @SerializedName("name")
    private String name;

    @SerializedName("updateTime")
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public FieldsDTO getFields() {
        return fields;
    }

    public String getName() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFields(FieldsDTO fields) {
        this.fields = fields;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * fields is rendered through FieldsDTO.toString, so this one call prints the whole nested
     * tree.
     */
    @Override
    public String toString() {
        return
                "ResponseCouponVerficationDTO{" +
                        "name = '" + name + '\'' +
                        ",fields = '" + fields + '\'' +
                        ",createTime = '" + createTime + '\'' +
                        ",updateTime = '" + updateTime + '\'' +
                        "}";
    }
}
