/*
 * Scores a finished test and shows the totals as text and as a bar chart. The question list
 * arrives as the "ResultData" extra. computeScore walks it once and fills the counters, and
 * showResults writes the counters to the text views and appends four chart entries. onCreate must
 * create the chart lists before prepareResults and add labels in the same order as the entries,
 * before the chart data is built. The answer-key view forwards clicks to
 * ResultAnswerKeyClickListener.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.QueDataTest;

import java.util.ArrayList;

public class ResultActivity extends BaseActivity {
    ArrayList<QueDataTest> questions;
    TextView totalMarksView, obtainedMarksView, totalQuestionsView,
            attemptedView, unattemptedView, correctView,
            incorrectView;
    /**
     * Counters start at zero and are only added to by one pass of computeScore; a second pass
     * would double them.
     */
    private int attemptedCount = 0, unattemptedCount = 0;
    private int correctCount = 0, incorrectCount = 0;
    private float totalMarks = 0, obtainedMarks = 0;
    private TextView answerKeyView;
    BarData barData;
    BarDataSet dataSet;
    ArrayList<String> chartLabels;
    ArrayList<BarEntry> chartEntries;

    BarChart chart;

    /**
     * Example: three questions with positive mark "4" and negative mark "1", one correct, one
     * wrong and one unattempted, give total 12, obtained 4 − 1 = 3, attempted 2, correct 1,
     * incorrect 1, unattempted 1.
     */
    private void computeScore() {
        if (questions == null)
            return;
        for (QueDataTest question : questions) {
            try {
                float singlePostiveMarks = Float.parseFloat(question.getPostiveMark());
                totalMarks += singlePostiveMarks;
            }
            catch (NumberFormatException numberFormatException) {
                totalMarks += 2; //if marks are not a valid number
            }

            // Only status 1 counts as attempted; any other value is tallied as unattempted and
            // neither adds nor subtracts marks.
            if (question.getAttemptedStatus() == 1) {
                attemptedCount++;
                // Selected and correct options are compared with ==, so they match only when the
                // two getters return equal values.
                if (question.getSelectedOption() == question.getOption_correct()) {
                    // Falls back to 2 when the positive mark does not parse, the same default used
                    // for the total above.
                    float queMarks = 2;
                    try {
                        queMarks = Float.parseFloat(question.getPostiveMark());
                    }
                    catch (NumberFormatException numberFormatException) {}

                    correctCount++;
                    obtainedMarks += queMarks;
                } else {
                    // A wrong answer deducts 0.25 when the negative mark does not parse, so
                    // obtainedMarks can go below zero.
                    float queMarks = 0.25f;
                    try {
                        queMarks = Float.parseFloat(question.getNegativeMark());
                    }
                    catch (NumberFormatException numberFormatException) {}

                    incorrectCount++;
                    obtainedMarks -= queMarks;
                }
            } else {
                unattemptedCount++;
            }
        }
    }



    /**
     * Scoring must finish before showResults, which reads the counters.
     */
    private void prepareResults() {
        computeScore();
        showResults();
    }

    /**
     * Labels are bolded with simple HTML that Html.fromHtml turns into styled text.
     */
    private void showResults() {

        int totalQuestion =questions.size();
        String valueQuestion = "<b>" + "Total Questions" + " : " + "</b> " + totalQuestion;
        totalQuestionsView.setText(Html.fromHtml(valueQuestion));

        String valueTotal = "<b>" + "Total Marks" + " : " + "</b> " + totalMarks;
        totalMarksView.setText(Html.fromHtml(valueTotal));

        String valueObtain = "<b>" + "Obtain Marks" + " : " + "</b> " + obtainedMarks;
        obtainedMarksView.setText(Html.fromHtml(valueObtain));

        String countAttempted = "<b>" + "Count Attempted" + " : " + "</b> " + attemptedCount;
        attemptedView.setText(Html.fromHtml(countAttempted));


        String countUnAttempted = "<b>" + "Count UnAttempted" + " : " + "</b> " + unattemptedCount;
        unattemptedView.setText(Html.fromHtml(countUnAttempted));

        String countCorrect = "<b>" + "Count Correct Options" + " : " + "</b> " + correctCount;
        correctView.setText(Html.fromHtml(countCorrect));

        String countInCorrect = "<b>" + "Count InCorrect Options" + " : " + "</b> " + incorrectCount;
        incorrectView.setText(Html.fromHtml(countInCorrect));


        // Each BarEntry takes a value and an x index; indices 0 to 3 pair with the labels added in
        // AddValuesToBarEntryLabels. The unattempted count is shown as text only, not charted.
        chartEntries.add(new BarEntry(totalQuestion, 0));
        chartEntries.add(new BarEntry(attemptedCount, 1));
        chartEntries.add(new BarEntry(correctCount, 2));
        chartEntries.add(new BarEntry(incorrectCount, 3));
    }



    private void initViews() {
        chart = findViewById(R.id.chart1);
        totalMarksView = findViewById(R.id.tvTotalMarks);
        obtainedMarksView = findViewById(R.id.tvMarksObtains);
        totalQuestionsView = findViewById(R.id.tvTotalQuestion);
        attemptedView = findViewById(R.id.tvMarksAttemtedQue);
        unattemptedView = findViewById(R.id.tvMarksUnAttemtedQue);
        correctView = findViewById(R.id.tvMarksCorrectQuestions);
        incorrectView = findViewById(R.id.tvIncorrectQuestion);
        answerKeyView = findViewById(R.id.tv_answerkey);
        answerKeyView.setOnClickListener(new ResultAnswerKeyClickListener(this));
    }

    /**
     * Label order must stay total, attempted, correct, incorrect to line up with the chart entry
     * indices.
     */
    public void AddValuesToBarEntryLabels() {

        chartLabels.add(getString(R.string.total));
        chartLabels.add(getString(R.string.attempted));
        chartLabels.add(getString(R.string.correct));
        chartLabels.add(getString(R.string.incorrect));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_result);
        // The cast assumes the extra is an ArrayList of QueDataTest; a missing extra yields null,
        // and computeScore then skips scoring.
        questions = (ArrayList<QueDataTest>) getIntent().getSerializableExtra("ResultData");
        initViews();
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        // Both lists must exist before prepareResults, because showResults appends to
        // chartEntries.
        chartEntries = new ArrayList<>();
        chartLabels = new ArrayList<>();
        prepareResults();
        AddValuesToBarEntryLabels();
        dataSet = new BarDataSet(chartEntries, "Projects");
        // BarData takes the x labels and the data set together, so chartLabels must be filled
        // before this line.
        barData = new BarData(chartLabels, dataSet);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        chart.setData(barData);
        // Bars rise along the Y axis over 3000 ms.
        chart.animateY(3000);

    }


}
