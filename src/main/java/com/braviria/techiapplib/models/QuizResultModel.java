/*
 * Plain holder for one quiz result. It holds the total, correct and wrong question counts, the
 * current question number, the timer as text, and two more ints. All of them are set and read
 * through setters and getters that take any value without checks.
 */
package com.braviria.techiapplib.models;

/**
 * The saved result of one quiz, as stored in tableQuizResult.
 */
public class QuizResultModel {

    /**
     * Fields start with a capital letter, so each setter assigns without this. and relies on the
     * parameter name differing in case. Renaming a parameter to match its field would turn that
     * assignment into a self-assignment, leaving the field unchanged.
     */
    private int QuizId;

    private int QuizTotalNumberOfQuestions;

    /**
     * Kept as a String, so any time formatting is done by whoever calls setTimerValue.
     */
    private String TimerValue;

    /**
     * The setters do not tie the correct and wrong counts to the total. For example, 7 correct and
     * 5 wrong with a total of 10 is accepted as set.
     */
    private int QuizCorrectQuestionCount;

    private int QuizWrongQuestionCount;

    private int QuizCurrentNumberOfQuestion;

    /**
     * QuizResultPosstiveIndivisual and QuizResultNegativeIndivisual are plain ints, set on their
     * own and not derived from the counts above.
     */
    private int QuizResultPosstiveIndivisual;

    private int QuizResultNegativeIndivisual;

    public int getQuizId() {
        return QuizId;
    }

    public void setQuizId(int quizId) {
        QuizId = quizId;
    }

    public int getQuizTotalNumberOfQuestions() {
        return QuizTotalNumberOfQuestions;
    }

    public void setQuizTotalNumberOfQuestions(int quizTotalNumberOfQuestions) {
        QuizTotalNumberOfQuestions = quizTotalNumberOfQuestions;
    }

    public String getTimerValue() {
        return TimerValue;
    }

    public void setTimerValue(String timerValue) {
        TimerValue = timerValue;
    }

    public int getQuizCorrectQuestionCount() {
        return QuizCorrectQuestionCount;
    }

    public void setQuizCorrectQuestionCount(int quizCorrectQuestionCount) {
        QuizCorrectQuestionCount = quizCorrectQuestionCount;
    }

    public int getQuizWrongQuestionCount() {
        return QuizWrongQuestionCount;
    }

    public void setQuizWrongQuestionCount(int quizWrongQuestionCount) {
        QuizWrongQuestionCount = quizWrongQuestionCount;
    }

    public int getQuizCurrentNumberOfQuestion() {
        return QuizCurrentNumberOfQuestion;
    }

    public void setQuizCurrentNumberOfQuestion(int quizCurrentNumberOfQuestion) {
        QuizCurrentNumberOfQuestion = quizCurrentNumberOfQuestion;
    }

    public int getQuizResultPosstiveIndivisual() {
        return QuizResultPosstiveIndivisual;
    }

    public void setQuizResultPosstiveIndivisual(int quizResultPosstiveIndivisual) {
        QuizResultPosstiveIndivisual = quizResultPosstiveIndivisual;
    }

    public int getQuizResultNegativeIndivisual() {
        return QuizResultNegativeIndivisual;
    }

    public void setQuizResultNegativeIndivisual(int quizResultNegativeIndivisual) {
        QuizResultNegativeIndivisual = quizResultNegativeIndivisual;
    }
}
