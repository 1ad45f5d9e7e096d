package com.braviria.techiapplib.quizBraviRia.activity;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Loads cached sets off the main thread. With no cached rows it returns true, so onPostExecute
 * shows the progress dialog. Otherwise it refills activity.sets from the DAO and returns false.
 * showSets runs after either outcome.
 */
class HomeSetsLoadTask extends AsyncTask<Void, Void, Boolean> {
    final HomeQuizActivity activity;

    HomeSetsLoadTask(HomeQuizActivity activity){
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        int count = activity.database.quizDao().countSet();
        Log.e("Jordan K","C  " + count);
        if (count <= 0) {
            return true;
        } else {
            if (!activity.sets.isEmpty()) {
                activity.sets.clear();
            }
            // The shared list is changed on the background thread, and the UI reads it only in
            // onPostExecute.
            activity.sets.addAll(activity.database.quizDao().getAllSets());
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            activity.showProgressDialog();
        }
        activity.showSets();
    }
}
