/*
 * Holds one quiz question read from JSON through Gson's SerializedName keys. It has English and
 * Hindi text for the question and for each of four options, plus the correct option, two marks, a
 * solution and instructions. It implements Serializable, and every field is an int or a String, so
 * a whole question can be put in a Bundle or Intent extra. Three further fields have no JSON key
 * and record answer state through their setters.
 */
package com.braviria.techiapplib.models.testModel;

import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueDataTest implements Serializable {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("section_id")
    private int section_id;

    @SerializedName("question_english")
    private String question_english;

    @SerializedName("question_hindi")
    private String question_hindi;

    /**
     * Options are four numbered English/Hindi field pairs, each with its own getter and setter,
     * not a list. A fifth option would need new fields and accessors.
     */
    @SerializedName("option_1_english")
    private String option_1_english;

    @SerializedName("option_1_hindi")
    private String option_1_hindi;

    @SerializedName("option_2_english")
    private String option_2_english;

    @SerializedName("option_2_hindi")
    private String option_2_hindi;

    @SerializedName("option_3_english")
    private String option_3_english;

    @SerializedName("option_3_hindi")
    private String option_3_hindi;

    @SerializedName("option_4_english")
    private String option_4_english;

    @SerializedName("option_4_hindi")
    private String option_4_hindi;

    /**
     * Stored as an int and returned unchanged. Nothing in this class links its value to a
     * particular option field, so how it picks an option is up to the caller.
     */
    @SerializedName("option_correct")
    private int option_correct;

    /**
     * Both marks are Strings, and callers must parse them to numbers before scoring. Gson builds
     * the object with the implicit constructor, so a question whose JSON lacks positive_mark or
     * negative_mark keeps "2.0" or "-0.25". The negative default already carries its minus sign:
     * 2.0 plus -0.25 gives 1.75.
     */
    @SerializedName("positive_mark")
    private String postiveMark = "2.0";

    @SerializedName("negative_mark")
    private String negativeMark = "-0.25";

    @SerializedName("solution")
    private String solution;

    @SerializedName("app_id")
    private String app_id;

    @SerializedName("instructions")
    private String instructions;

    /**
     * These three have no SerializedName. With Gson's default naming they match only JSON keys
     * spelled exactly SelectedOption, MarkedStatus and AttemptedStatus. Otherwise they start at 0
     * and change only through their setters.
     */
    private int SelectedOption;
    private int MarkedStatus;
    private int AttemptedStatus;


    public String getApp_id() {
        return app_id;
    }

    public int getAttemptedStatus() {
        return AttemptedStatus;
    }

    public int getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getMarkedStatus() {
        return MarkedStatus;
    }

    public String getNegativeMark() {
        return negativeMark;
    }

    public String getOption_1_english() {
        return option_1_english;
    }

    public String getOption_1_hindi() {
        return option_1_hindi;
    }

    public String getOption_2_english() {
        return option_2_english;
    }

    public String getOption_2_hindi() {
        return option_2_hindi;
    }

    public String getOption_3_english() {
        return option_3_english;
    }

    public String getOption_3_hindi() {
        return option_3_hindi;
    }

    public String getOption_4_english() {
        return option_4_english;
    }

    public String getOption_4_hindi() {
        return option_4_hindi;
    }

    public int getOption_correct() {
        return option_correct;
    }

    public String getPostiveMark() {
        return postiveMark;
    }

    public String getQuestion_english() {
        return question_english;
    }

    public String getQuestion_hindi() {
        return question_hindi;
    }

    public int getSection_id() {
        return section_id;
    }

    public int getSelectedOption() {
        return SelectedOption;
    }

    public String getSolution() {
        return solution;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAttemptedStatus(int attemptedStatus) {
        AttemptedStatus = attemptedStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setMarkedStatus(int markedStatus) {
        MarkedStatus = markedStatus;
    }

    public void setNegativeMark(String negativeMark) {
        this.negativeMark = negativeMark;
    }

    public void setOption_1_english(String option_1_english) {
        this.option_1_english = option_1_english;
    }

    public void setOption_1_hindi(String option_1_hindi) {
        this.option_1_hindi = option_1_hindi;
    }

    public void setOption_2_english(String option_2_english) {
        this.option_2_english = option_2_english;
    }

    public void setOption_2_hindi(String option_2_hindi) {
        this.option_2_hindi = option_2_hindi;
    }

    public void setOption_3_english(String option_3_english) {
        this.option_3_english = option_3_english;
    }

    public void setOption_3_hindi(String option_3_hindi) {
        this.option_3_hindi = option_3_hindi;
    }

    public void setOption_4_english(String option_4_english) {
        this.option_4_english = option_4_english;
    }

    public void setOption_4_hindi(String option_4_hindi) {
        this.option_4_hindi = option_4_hindi;
    }

    public void setOption_correct(int option_correct) {
        this.option_correct = option_correct;
    }

    public void setPostiveMark(String postiveMark) {
        this.postiveMark = postiveMark;
    }

    public void setQuestion_english(String question_english) {
        this.question_english = question_english;
    }

    public void setQuestion_hindi(String question_hindi) {
        this.question_hindi = question_hindi;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public void setSelectedOption(int selectedOption) {
        SelectedOption = selectedOption;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
