/*
 * One notice, used both as a Room row of notice_board and as the Gson object for each entry of the
 * server's data list. The server id is the primary key, so inserting a refetched notice replaces
 * the stored row instead of adding a duplicate. The DAO code fills instances through the setters
 * when reading rows and reads them through the getters when binding inserts.
 */
package com.braviria.techiapplib.noticeboard;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "notice_board")
public class ReceiveNoticeBoardModel {
    @Expose
    @SerializedName(value = "id")
    @PrimaryKey
    private int id;
    /**
     * Column names here must match the literal names in NoticeInsertAdapter and NoticeDao_Impl,
     * which look columns up by these strings.
     */
    @Expose
    @SerializedName("image_url")
    @ColumnInfo(name = "image_url")
    private String imageUrl;
    @Expose
    @SerializedName("notice_date")
    @ColumnInfo(name = "notice_date")
    private String noticeDate;
    @Expose
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    private String createdAt;
    @Expose
    @SerializedName("title_eng")
    @ColumnInfo(name = "title_eng")
    private String title_eng;
    @Expose
    @SerializedName("title_hindi")
    @ColumnInfo(name = "title_hindi")
    private String title_hindi;
    @Expose
    @SerializedName("content_hindi")
    @ColumnInfo(name = "content_hindi")
    private String content_hindi;
    @Expose
    @SerializedName("content_eng")
    @ColumnInfo(name = "content_eng")
    private String content_eng;
    /**
     * Has a column name but no Gson annotations, so a JSON key named read_status is not mapped
     * onto it.
     */
    @ColumnInfo(name = "read_status")
    private String readStatus;

    public String getContent_eng() {
        return content_eng;
    }

    public String getContent_hindi() {
        return content_hindi;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getTitle_eng() {
        return title_eng;
    }

    public String getTitle_hindi() {
        return title_hindi;
    }

    public void setContent_eng(String content_eng) {
        this.content_eng = content_eng;
    }

    public void setContent_hindi(String content_hindi) {
        this.content_hindi = content_hindi;
    }

    public void setCreatedAt(String created_at) {
        this.createdAt = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String image_url) {
        this.imageUrl = image_url;
    }

    public void setNoticeDate(String notice_date) {
        this.noticeDate = notice_date;
    }

    public void setReadStatus(String read_status) {
        this.readStatus = read_status;
    }

    public void setTitle_eng(String title_eng) {
        this.title_eng = title_eng;
    }

    public void setTitle_hindi(String title_hindi) {
        this.title_hindi = title_hindi;
    }


}
