package com.braviria.techiapplib.quizBraviRia.activity;

import com.braviria.techiapplib.models.testModel.SetsDataTest;

/**
 * Runnable that writes the given array of sets into the local database in one insertAllSets call.
 * The array is held as passed.
 */
class HomeSetsInsertTask implements Runnable {
    final HomeQuizActivity activity;
    final SetsDataTest[] data;

    HomeSetsInsertTask(HomeQuizActivity activity, SetsDataTest[] data){
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.database.quizDao().insertAllSets(data);
    }
}
