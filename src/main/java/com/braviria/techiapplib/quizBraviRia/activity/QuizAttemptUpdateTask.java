package com.braviria.techiapplib.quizBraviRia.activity;

/**
 * Stores the selected option for one question, by its id, through the DAO, as a background Runnable.
 */
class QuizAttemptUpdateTask implements Runnable {
    final QuizActivity activity;
    final int questionId;
    final int selectedOption;

    QuizAttemptUpdateTask(QuizActivity activity, int questionId, int selectedOption){
        this.activity = activity;
        this.questionId = questionId;
        this.selectedOption = selectedOption;
    }

    @Override
    public void run() {
        activity.database.quizDao().updateAttempted(questionId, selectedOption);
    }
}
