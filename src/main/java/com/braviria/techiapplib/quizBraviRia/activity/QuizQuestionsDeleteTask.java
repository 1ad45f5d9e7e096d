package com.braviria.techiapplib.quizBraviRia.activity;

/**
 * Runnable deleting every cached question of the current category. catId must parse as an int, or
 * run throws NumberFormatException.
 */
class QuizQuestionsDeleteTask implements Runnable {
    final QuizActivity activity;

    QuizQuestionsDeleteTask(QuizActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.database.quizDao().deleteAllQuestionsByCatId(Integer.parseInt(activity.catId));
    }
}
