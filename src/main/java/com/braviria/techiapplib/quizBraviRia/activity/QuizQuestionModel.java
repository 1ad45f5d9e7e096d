/*
 * Gson wrapper for the question-list response: a message string plus the QueDataQuiz items under
 * "data". Either field stays null when the JSON lacks its key.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuizQuestionModel {

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("data")
    private ArrayList<QueDataQuiz> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<QueDataQuiz> getData() {
        return data;
    }

    public void setData(ArrayList<QueDataQuiz> data) {
        this.data = data;
    }
}
