/*
 * Shows the outcome of one category's quiz. onCreate reads the "CatId" extra and, if it is
 * missing, shows a toast and finishes. Otherwise it opens the database, styles a 0 to 100 gauge
 * and starts QuizResultLoadTask. That task counts the answers, moves the gauge, fills keyValues
 * and calls showResult to bind the rows to the list. The exit button finishes the screen.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.SpeedView;
import com.braviria.techiapplib.AppDatabase;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.KeyValueAdapter;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.KeyValueModel;

import java.util.ArrayList;

public class QuizResultActivity extends BaseActivity {
    /**
     * Opened only after catId is known; the load task queries it off the main thread.
     */
    AppDatabase database;
    /**
     * Category id as a String from the intent; the load task parses it with Integer.parseInt.
     */
    String catId;

    RecyclerView recyclerView;
    SpeedView speedView;
    Button exitButton;

    /**
     * Label and value rows for the result list; null until QuizResultLoadTask.onPostExecute builds
     * them.
     */
    ArrayList<KeyValueModel> keyValues;

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerViewResult);

        speedView = findViewById(R.id.speedView);
        // A transparent mark color makes the gauge's marks invisible.
        speedView.setMarkColor(getResources().getColor(R.color.transparent));
        speedView.setCenterCircleColor(getResources().getColor(R.color.colorPrimaryDark));
        speedView.setLowSpeedColor(getResources().getColor(R.color.red));
        speedView.setMediumSpeedColor(getResources().getColor(R.color.yellow));
        speedView.setHighSpeedColor(getResources().getColor(R.color.green));
        // The 100 maximum matches getPercentageTotal, which stays within 0 to 100 because correct
        // answers are counted from the same list as the total.
        speedView.setMaxSpeed(100);
        speedView.setUnit(getString(R.string.percentage_correct));
        speedView.setWithTremble(false);

        exitButton = findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new QuizResultBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        // The extras must be read before the null check below.
        readIntentExtras();

        if (catId == null) {
            Toast.makeText(this, "Unable to get Data", Toast.LENGTH_SHORT).show();
            // finish does not stop this method, so the else branch is what keeps initViews and
            // loadResult from running without an id.
            finish();
        } else {
            database = AppDatabase.getAppDatabase(getApplicationContext());
            initViews();
            loadResult();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadResult() {
        new QuizResultLoadTask(this).execute();
    }

    private void readIntentExtras() {
        catId = getIntent().getStringExtra("CatId");
    }

    /**
     * Called from QuizResultLoadTask after keyValues is filled. A null or empty list leaves the
     * RecyclerView without a layout manager or adapter.
     */
    final void showResult() {
        if (keyValues != null && !keyValues.isEmpty()) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    ((LinearLayoutManager) layoutManager).getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);

            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.Adapter keyValueAdapter = new KeyValueAdapter(keyValues);
            recyclerView.setAdapter(keyValueAdapter);
        }
    }

    /**
     * Counts for one quiz result. This is an inner class, so the load task creates it through
     * activity.new Result().
     */
    public class Result {

        int totalNumberOfQuestions;
        int attemptedCount;
        int unAttemptedCount;
        int correctAnsCount;
        int wrongAnsCount;

        public int getAttemptedCount() {
            return attemptedCount;
        }

        public int getCorrectAnsCount() {
            return correctAnsCount;
        }

        /**
         * The division is done in int before the float return. So 2 correct of 3 attempted gives
         * 200 / 3 = 66, returned as 66.0. Zero attempts return 0 instead of dividing by zero.
         */
        public float getPercentageAttempted() {
            if (attemptedCount == 0) {
                return 0;
            } else {
                return (correctAnsCount * 100) / attemptedCount;
            }
        }

        /**
         * Correct answers out of all questions, with the same int division. For example, 2 correct
         * of 5 gives 40.0. A total of 0 returns 0.
         */
        public float getPercentageTotal() {
            if (totalNumberOfQuestions == 0) {
                return 0;
            } else {
                return (correctAnsCount * 100) / totalNumberOfQuestions;
            }
        }

        public int getTotalNumberOfQuestions() {
            return totalNumberOfQuestions;
        }

        public int getUnAttemptedCount() {
            return unAttemptedCount;
        }

        public int getWrongAnsCount() {
            return wrongAnsCount;
        }

        public void setAttemptedCount(int attemptedCount) {
            this.attemptedCount = attemptedCount;
        }

        public void setCorrectAnsCount(int correctAnsCount) {
            this.correctAnsCount = correctAnsCount;
        }

        public void setTotalNumberOfQuestions(int totalNumberOfQuestions) {
            this.totalNumberOfQuestions = totalNumberOfQuestions;
        }

        public void setUnAttemptedCount(int unAttemptedCount) {
            this.unAttemptedCount = unAttemptedCount;
        }

        public void setWrongAnsCount(int wrongAnsCount) {
            this.wrongAnsCount = wrongAnsCount;
        }
    }
}
