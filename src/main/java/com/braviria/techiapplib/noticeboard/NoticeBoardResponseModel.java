/*
 * Gson shape of the notice list response: a success flag, the notices under "data" and a message.
 * dataNoticeBoard starts null and stays null when the response has no "data" key, so callers must
 * check it before iterating.
 */
package com.braviria.techiapplib.noticeboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeBoardResponseModel {
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private List<ReceiveNoticeBoardModel> dataNoticeBoard = null;
    @Expose
    @SerializedName("msg")
    private String msg;

    public List<ReceiveNoticeBoardModel> getDataNoticeBoard() {
        return dataNoticeBoard;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setDataNoticeBoard(List<ReceiveNoticeBoardModel> dataNoticeBoard) {
        this.dataNoticeBoard = dataNoticeBoard;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
