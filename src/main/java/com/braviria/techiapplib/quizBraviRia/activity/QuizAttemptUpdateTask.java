package com.braviria.techiapplib.quizBraviRia.activity;

/**
 * Stores the attempted value for one question position through the DAO, as a background Runnable.
 */
class QuizAttemptUpdateTask implements Runnable {
    final QuizActivity activity;
    final int position;
    final int value;

    QuizAttemptUpdateTask(QuizActivity activity, int position, int value){
        this.activity = activity;
        this.position = position;
        this.value = value;
    }

    @Override
    public void run() {
        activity.database.quizDao().updateAttempted(position, value);
    }
}
