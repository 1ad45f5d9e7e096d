package com.braviria.techiapplib.quizBraviRia.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.braviria.techiapplib.R;

import java.util.Collections;

/**
 * Loads cached questions for the current category in the background. A true result means some were
 * found, and the quiz resumes at position.
 */
class QuizQuestionsLoadTask extends AsyncTask<Void, Void, Boolean> {

    final QuizActivity activity;
    final int position;
    final Boolean resume;

    QuizQuestionsLoadTask(QuizActivity activity, int position, Boolean resume){
        this.activity = activity;
        this.position = position;
        this.resume = resume;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // catId must be a numeric string, or parseInt throws on the background thread.
        int count = activity.database.quizDao().countQuestions(Integer.parseInt(activity.catId));
        if (count <= 0) {
            return false;
        } else {
            if (!activity.questions.isEmpty()) {
                activity.questions.clear();
            }
            activity.questions.addAll(activity.database.quizDao().getAllQuestionsByCatId(Integer.parseInt(activity.catId)));
            // The DAO lists the newest id first; a run from the server (and its saved index) goes oldest first.
            Collections.reverse(activity.questions);
            if (!resume) {
                // A new run from the cache starts unanswered, so the result counts only this run's taps.
                for (QueDataQuiz question : activity.questions) {
                    question.setAttemptedStatus(0);
                    question.setSelectedOption(0);
                }
                activity.database.quizDao().insertAllQuestions(activity.questions.toArray(new QueDataQuiz[0]));
            }
            return true;
        }
    }

    @Override
    protected void onPostExecute(Boolean found) {
        super.onPostExecute(found);
        if (found) {
            activity.resumeQuiz(position, resume);
        } else {
            // An empty cache shows the no_internet message, and the quiz does not resume.
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
