/*
 * Plain model of one quiz question with no Gson annotations. It holds the text, an optional image,
 * four answer options and the correct answer, each read and written through a getter and setter
 * with no checks.
 */
package com.braviria.techiapplib.models;

/**
 * One quiz question as stored in tableQuizQuestions.
 */
public class Questions {

    private int id;

    private String question_text;

    /**
     * Stays null until setQuesimage is called, so a question with no image has a null value here.
     */
    private String quesimage;

    private String option1;

    private String option2;

    private String option3;

    private String option4;

    /**
     * Kept as a String like the four options, not as an option number. Any comparison with an
     * option is up to the caller.
     */
    private String correctans;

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

    public String getQuesimage() {
        return quesimage;
    }

    public void setQuesimage(String quesimage) {
        this.quesimage = quesimage;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getCorrectans() {
        return correctans;
    }

    public void setCorrectans(String correctans) {
        this.correctans = correctans;
    }
}
