package com.braviria.techiapplib.quizBraviRia.activity;

/**
 * Runnable that stores the given questions in the local database through a single
 * insertAllQuestions call.
 */
class QuizQuestionsInsertTask implements Runnable {
    final QuizActivity activity;
    final QueDataQuiz[] quizzes;

    QuizQuestionsInsertTask(QuizActivity activity, QueDataQuiz[] quizzes){
        this.activity = activity;
        this.quizzes = quizzes;
    }

    @Override
    public void run() {
        activity.database.quizDao().insertAllQuestions(quizzes);
    }
}
