package com.braviria.techiapplib.quizBraviRia.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.KeyValueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the quiz result on a background thread. doInBackground reads the category's questions
 * through the DAO and counts attempted, correct and wrong ones into a QuizResultActivity.Result,
 * returning null when there are none. onPreExecute shows the progress dialog. onPostExecute then
 * either shows an error toast, or moves the gauge, fills activity.keyValues with seven rows and
 * calls showResult. Every path dismisses the dialog.
 */
class QuizResultLoadTask extends AsyncTask<Void, Void, QuizResultActivity.Result> {
    final QuizResultActivity activity;
    QuizResultLoadTask(QuizResultActivity activity){
        this.activity = activity;
    }
    @Override
    protected QuizResultActivity.Result doInBackground(Void... voids) {
        // catId must parse as an int, or doInBackground throws NumberFormatException.
        List<QueDataQuiz> list = activity.database.quizDao().getAllQuestionsByCatIdForResult(Integer.parseInt(activity.catId));
        if (list != null && !list.isEmpty()) {
            QuizResultActivity.Result result = activity.new Result();
            result.setTotalNumberOfQuestions(list.size());

            int attempt = 0, correct = 0, wrong = 0;
            for (QueDataQuiz data :
                    list) {
                // Only a status of 1 counts as attempted. Any other value, such as the 0 a new
                // cached run sets, counts as unattempted.
                if (data.getAttemptedStatus() == 1) {
                    attempt++;
                    // An attempted question is correct when its selected option equals
                    // option_correct and wrong otherwise, so attempt always equals correct plus
                    // wrong.
                    if (data.getSelectedOption() == data.getOption_correct()) {
                        correct++;
                    } else {
                        wrong++;
                    }
                }
            }

            result.setAttemptedCount(attempt);
            // Derived, not counted. Four questions with statuses 1, 1, 0, 1, two of them correct,
            // give attempted 3, unattempted 1, correct 2 and wrong 1.
            result.setUnAttemptedCount(result.getTotalNumberOfQuestions() - attempt);
            result.setCorrectAnsCount(correct);
            result.setWrongAnsCount(wrong);

            return result;
        } else {
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgressDialog();
    }

    @Override
    protected void onPostExecute(QuizResultActivity.Result resultData) {
        super.onPostExecute(resultData);
        if (resultData == null) {
            Toast.makeText(activity, R.string.error_genrate_result, Toast.LENGTH_SHORT).show();
            activity.dismissProgressDialog();
            return;
        }
        // With the example above, the gauge moves to 200 / 4 = 50.
        activity.speedView.speedTo(resultData.getPercentageTotal());

        // A new list is built on each run, so rows from an earlier result are not carried over.
        activity.keyValues = new ArrayList<>();

        KeyValueModel totalQuestion = new KeyValueModel(activity.getString(R.string.total_que),
                String.valueOf(resultData.getTotalNumberOfQuestions()));
        activity.keyValues.add(totalQuestion);

        KeyValueModel attempt = new KeyValueModel(activity.getString(R.string.attempted_que),
                String.valueOf(resultData.getAttemptedCount()));
        activity.keyValues.add(attempt);

        KeyValueModel correct = new KeyValueModel(activity.getString(R.string.correct_que),
                String.valueOf(resultData.getCorrectAnsCount()));
        activity.keyValues.add(correct);

        KeyValueModel unAttempt = new KeyValueModel(activity.getString(R.string.un_attempted_que),
                String.valueOf(resultData.getUnAttemptedCount()));
        activity.keyValues.add(unAttempt);

        KeyValueModel wrong = new KeyValueModel(activity.getString(R.string.incorrect_que),
                String.valueOf(resultData.getWrongAnsCount()));
        activity.keyValues.add(wrong);

        // String.valueOf on the float shows a value such as "66.0" for 2 correct of 3 attempted.
        KeyValueModel attPer = new KeyValueModel(activity.getString(R.string.attempted_percentage),
                String.valueOf(resultData.getPercentageAttempted()));
        activity.keyValues.add(attPer);

        KeyValueModel totalPer = new KeyValueModel(activity.getString(R.string.total_percentage),
                String.valueOf(resultData.getPercentageTotal()));
        activity.keyValues.add(totalPer);

        // showResult runs only after all seven rows exist, because it skips binding when the list
        // is empty.
        activity.showResult();

        activity.dismissProgressDialog();
    }
}
