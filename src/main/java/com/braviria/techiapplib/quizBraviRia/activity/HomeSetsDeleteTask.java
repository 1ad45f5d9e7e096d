package com.braviria.techiapplib.quizBraviRia.activity;

/**
 * Runnable that empties the cached sets table through the DAO's deleteAllSet, for HomeQuizActivity
 * to run.
 */
class HomeSetsDeleteTask implements Runnable {
    final HomeQuizActivity activity;

    HomeSetsDeleteTask(HomeQuizActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.database.quizDao().deleteAllSet();
    }
}
