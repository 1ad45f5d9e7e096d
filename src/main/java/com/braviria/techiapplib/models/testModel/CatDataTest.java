/*
 * Model for one row of the Room table cat_quiz, which Gson can also build from JSON. Each field
 * pairs a JSON key with a column and is exposed to Gson. Fields are reached only through getters
 * and setters that do plain assignment and nothing more.
 */
package com.braviria.techiapplib.models.testModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "cat_quiz")
public class CatDataTest {

    @Expose
    @SerializedName("id")
    @PrimaryKey()
    private int id;
    @Expose
    @SerializedName("title")
    @ColumnInfo(name = "title")
    private String title;

    @Expose
    @SerializedName("description")
    @ColumnInfo(name = "description")
    private String description;

    @Expose
    @SerializedName("image")
    @ColumnInfo(name = "image")
    private String image;

    @Expose
    @SerializedName("msg_popup")
    @ColumnInfo(name = "msg_popup")
    private String msgPopup;

    @Expose
    @SerializedName("time")
    @ColumnInfo(name = "time")
    private int time;

    /**
     * The JSON key setsId and the column set_id differ, so queries must use set_id while JSON uses
     * setsId.
     */
    @Expose
    @SerializedName("setsId")
    @ColumnInfo(name = "set_id")
    private int setsId;

    /**
     * The same split applies here: appid in JSON, app_id in the table.
     */
    @Expose
    @SerializedName("appid")
    @ColumnInfo(name = "app_id")
    private String appid;

    /**
     * Kept as an int both in JSON and in the is_paid column, not as a boolean.
     */
    @Expose
    @SerializedName("paid")
    @ColumnInfo(name = "is_paid")
    private int paid;


    /**
     * Room and Gson create objects through this no-argument constructor and then fill the fields
     * by setters or reflection.
     */
    public CatDataTest() {
    }

    public String getAppid() {
        return appid;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMsgPopup() {
        return msgPopup;
    }

    public int getPaid() {
        return paid;
    }

    public int getSetsId() {
        return setsId;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMsgPopup(String msgPopup) {
        this.msgPopup = msgPopup;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public void setSetsId(int setsId) {
        this.setsId = setsId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
