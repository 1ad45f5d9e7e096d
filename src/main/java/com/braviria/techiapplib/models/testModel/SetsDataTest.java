/*
 * Model for one row of the Room table set_quiz, which Gson fills from JSON. toString returns the
 * name, so an adapter that labels items with toString, such as ArrayAdapter, shows the name.
 */
package com.braviria.techiapplib.models.testModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "set_quiz")
public class SetsDataTest {

    /**
     * The primary key comes from the JSON id and is not generated, so the data must supply a
     * unique value.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey()
    private int id;

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = "name")
    private String name;

    @Expose
    @SerializedName("image_url")
    @ColumnInfo(name = "image_url")
    private String imageUrl;

    @Expose
    @SerializedName("payment_msg")
    private String msgPayment;

    @Expose
    @SerializedName("appId")
    @ColumnInfo(name = "appId")
    private String appId;

    @Expose
    @SerializedName("price")
    @ColumnInfo(name = "price")
    private String price;

    @Expose
    @SerializedName("status")
    @ColumnInfo(name = "status")
    private int status;


    /**
     * Room and Gson create instances through this empty constructor and then set each field.
     */
    public SetsDataTest() {


    }


    public String getAppId() {
        return appId;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMsgPayment() {
        return msgPayment;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMsgPayment(String msgPayment) {
        this.msgPayment = msgPayment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return getName();
    }
}
