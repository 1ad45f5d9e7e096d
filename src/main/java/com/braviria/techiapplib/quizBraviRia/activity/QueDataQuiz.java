/*
 * Holds one quiz question both as a Gson-mapped server record and as a Room row in the
 * questions_quiz table. The server fields carry the question text, four HTML options, the correct
 * option number, optional instructions, the solution, the section and the marks. Three more
 * columns hold the user's attempt state locally. QuizActivity renders the text and options,
 * compares the tapped option with option_correct, and uses id to record the attempt. It implements
 * Serializable, so instances can be put in an Intent or Bundle.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "questions_quiz")
public class QueDataQuiz implements Serializable {

    @Expose
    @SerializedName("cat_id")
    @ColumnInfo(name = "cat_id")
    private int cat_id;

    /**
     * The server id is also the primary key, so the table holds at most one row per question id.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private int id;

    @Expose
    @SerializedName("question_text")
    @ColumnInfo(name = "question_text")
    private String question_text;

    @Expose
    @SerializedName("instructions")
    @ColumnInfo(name = "instructions")
    private String instructions;

    @Expose
    @SerializedName("solution")
    @ColumnInfo(name = "solution")
    private String solution;

    @Expose
    @SerializedName("appId")
    @ColumnInfo(name = "appId")
    private String appId;

    /**
     * The four option fields hold HTML that QuizActivity loads into WebViews; option_correct
     * refers to one of them by number.
     */
    @Expose
    @SerializedName("option_1")
    @ColumnInfo(name = "option_1")
    private String option_1;

    @Expose
    @SerializedName("option_2")
    @ColumnInfo(name = "option_2")
    private String option_2;

    @Expose
    @SerializedName("option_3")
    @ColumnInfo(name = "option_3")
    private String option_3;


    @Expose
    @SerializedName("option_4")
    @ColumnInfo(name = "option_4")
    private String option_4;


    /**
     * QuizActivity compares this directly with the tapped option number 1 to 4; 0 or any other
     * value outside that range makes no option correct.
     */
    @Expose
    @SerializedName("option_correct")
    @ColumnInfo(name = "option_correct")
    private int option_correct;

    @Expose
    @SerializedName("section_name")
    @ColumnInfo(name = "section_name")
    private String sectionName;

    /**
     * Marks are kept as text. The initial value remains when Gson builds the object through the
     * no-argument constructor and the JSON has no such key; an explicit JSON null replaces it.
     */
    @Expose
    @SerializedName("positive_mark")
    @ColumnInfo(name = "positive_mark")
    private String postiveMark = "2.0";

    @Expose
    @SerializedName("negative_mark")
    @ColumnInfo(name = "negative_mark")
    private String negativeMark = "-0.25";

    /**
     * These three columns have no JSON annotations. They start at 0 and hold the attempt state
     * kept only in the local table.
     */
    @ColumnInfo(name = "selected_option")
    private int SelectedOption;

    @ColumnInfo(name = "marked_status")
    private int MarkedStatus;

    @ColumnInfo(name = "attempted_status")
    private int AttemptedStatus;

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public int getAttemptedStatus() {
        return AttemptedStatus;
    }

    public void setAttemptedStatus(int attemptedStatus) {
        AttemptedStatus = attemptedStatus;
    }

    public int getMarkedStatus() {
        return MarkedStatus;
    }

    public void setMarkedStatus(int markedStatus) {
        MarkedStatus = markedStatus;
    }

    public int getSelectedOption() {
        return SelectedOption;
    }

    public void setSelectedOption(int selectedOption) {
        SelectedOption = selectedOption;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * The getter and setter names follow the field spelling. Room matches private fields to their
     * accessors by name, so renaming only one side breaks the column mapping.
     */
    public String getPostiveMark() {
        return postiveMark;
    }

    public void setPostiveMark(String postiveMark) {
        this.postiveMark = postiveMark;
    }

    public String getNegativeMark() {
        return negativeMark;
    }

    public void setNegativeMark(String negativeMark) {
        this.negativeMark = negativeMark;
    }


    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    public String getOption_1() {
        return option_1;
    }

    public void setOption_1(String option_1) {
        this.option_1 = option_1;
    }

    public String getOption_2() {
        return option_2;
    }

    public void setOption_2(String option_2) {
        this.option_2 = option_2;
    }

    public String getOption_3() {
        return option_3;
    }

    public void setOption_3(String option_3) {
        this.option_3 = option_3;
    }

    public String getOption_4() {
        return option_4;
    }

    public void setOption_4(String option_4) {
        this.option_4 = option_4;
    }

    public int getOption_correct() {
        return option_correct;
    }

    public void setOption_correct(int option_correct) {
        this.option_correct = option_correct;
    }
}
