/*
 * Shows the questions of a finished test one at a time as an answer key, with the correct option's
 * circle in green and a differing chosen option in red. onCreate binds the views first;
 * loadQuestions then reads the question list from the intent and draws the question at
 * currentIndex, plus a grid of question numbers in a slide-out drawer. Next, previous, a grid tap
 * or the exit dialog then change currentIndex and redraw, or close the screen. The isEnglish flag
 * picks English or Hindi text for the question and its options.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.QueDataTest;
import com.braviria.techiapplib.testBraviRia.adapter.TestQueAdapter;
import com.braviria.techiapplib.testBraviRia.util.ClickableWebView;
import com.braviria.techiapplib.testBraviRia.util.TestDatabaseHandler;

import java.util.ArrayList;

public class TestAnswerKey extends BaseActivity implements View.OnClickListener {

    /**
     * Questions to review, as read from the "AnswerKeyData" extra. It stays null if the extra is
     * absent, and then the next and previous buttons do nothing.
     */
    ArrayList<QueDataTest> questions;
    TextView previousButton, nextButton, exitButton, solutionLabel;
    TextView questionNumberView, markDetailsView;
    TextView sectionView;
    WebView questionWebView, solutionWebView;
    ClickableWebView option1View, option2View, option3View, option4View;
    TextView optionLabelA, optionLabelB, optionLabelC, optionLabelD;
    RelativeLayout layoutOptionA, layoutOptionB, layoutOptionC, layoutOptionD;
    RecyclerView recyclerView;
    /**
     * Zero-based position in questions of the one on screen. Next and previous keep it between 0
     * and size minus 1 before showQuestion reads it.
     */
    int currentIndex = 0;
    TestQueAdapter questionAdapter;
    TestDatabaseHandler database;
    ImageView closeImage, expandImage;
    View navDrawer;
    /**
     * Starts true and decides, for each question and option text drawn, whether the English or the
     * Hindi field is used.
     */
    private boolean isEnglish = true;

    private void loadQuestions(){
        // The extra is cast unchecked to a list. With null or an empty list nothing is drawn, and
        // pressing next on an empty list then finishes the screen.
        questions = (ArrayList<QueDataTest>) getIntent().getSerializableExtra("AnswerKeyData");
        if(questions != null && !questions.isEmpty()){
            showQuestion();
            showQuestionGrid();
        }
    }

    private void showQuestionGrid(){
        // Tapping cell index 4 sets currentIndex to 4, draws the fifth question and closes the
        // drawer.
        questionAdapter = new TestQueAdapter(questions, new TestQueAdapter.onDoneClick() {
            @Override
            public void onClick(int index) {
                currentIndex = index;
                showQuestion();
                toggleNavDrawer(false);
            }
        });
        recyclerView.setHasFixedSize(true);
        // Six cells per row, so 30 questions fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(questionAdapter);
    }

    @SuppressLint("SetTextI18n")
    final void showQuestion(){
        QueDataTest question = questions.get(currentIndex);

        loadHtml(questionWebView, isEnglish ? question.getQuestion_english() : question.getQuestion_hindi());
        loadHtml(option1View, isEnglish ? question.getOption_1_english() : question.getOption_1_hindi());
        loadHtml(option2View, isEnglish ? question.getOption_2_english() : question.getOption_2_hindi());
        loadHtml(option3View, isEnglish ? question.getOption_3_english() : question.getOption_3_hindi());
        loadHtml(option4View, isEnglish ? question.getOption_4_english() : question.getOption_4_hindi());
        // Option circles are painted after the texts, from the stored chosen option compared with
        // the correct one.
        markSelectedOption(question.getSelectedOption());

        // The shown number is one-based: index 0 reads as the que_no label followed by 1.
        questionNumberView.setText(getResources().getString(R.string.que_no) + (currentIndex+1));

        // With no positive mark the marks line keeps its earlier text. For a positive mark "2" and
        // a negative mark "0.5", it reads the marks label followed by "2,-0.5".
        if(question.getPostiveMark() != null && question.getPostiveMark().length() > 0)
            markDetailsView.setText(getString(R.string.marks) + question.getPostiveMark() + ",-" + question.getNegativeMark());

        String solution = question.getSolution();
        // A solution of zero or one character counts as none and hides both the label and the
        // view. Otherwise both are shown again, since an earlier question may have hidden them.
        if(solution != null && solution.length() > 1){
            solutionLabel.setVisibility(View.VISIBLE);
            solutionWebView.setVisibility(View.VISIBLE);
            loadHtml(solutionWebView, solution);
        } else {
            solutionLabel.setVisibility(View.GONE);
            solutionWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the answer key layout's views and sends the five buttons' clicks to onClick. It must
     * run before loadQuestions, which draws into these views.
     */
    private void initViews(){
        LinearLayout bottomSlider = findViewById(R.id.bottomSlider);
        bottomSlider.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recyclerViewTest);
        markDetailsView = findViewById(R.id.tvMarkDetails);
        solutionLabel = findViewById(R.id.tvSolutionFix);
        questionNumberView = findViewById(R.id.tvQueFix);
        sectionView = findViewById(R.id.tvSection);
        questionWebView = findViewById(R.id.webViewQuestion);
        solutionWebView = findViewById(R.id.webViewSolution);

        questionWebView.setBackgroundColor(Color.TRANSPARENT);  //Make the view's background (not WebView content) transparent

        option1View = findViewById(R.id.tv_opt1);
        option2View = findViewById(R.id.tv_opt2);
        option3View = findViewById(R.id.tv_opt3);
        option4View = findViewById(R.id.tv_opt4);

        option1View.setBackgroundColor(Color.TRANSPARENT);  //Make the view's background (not WebView content) transparent

        option2View.setBackgroundColor(Color.TRANSPARENT);  //Make the view's background (not WebView content) transparent

        option3View.setBackgroundColor(Color.TRANSPARENT);  //Make the view's background (not WebView content) transparent

        option4View.setBackgroundColor(Color.TRANSPARENT);  //Make the view's background (not WebView content) transparent


        optionLabelA = findViewById(R.id.fixA);
        optionLabelB = findViewById(R.id.fixB);
        optionLabelC = findViewById(R.id.fixC);
        optionLabelD = findViewById(R.id.fixD);

        layoutOptionA = findViewById(R.id.layoutA);
        layoutOptionB = findViewById(R.id.layoutB);
        layoutOptionC = findViewById(R.id.layoutC);
        layoutOptionD = findViewById(R.id.layoutD);

        nextButton = findViewById(R.id.tv_next);
        previousButton = findViewById(R.id.tv_pre);
        navDrawer = findViewById(R.id.mainNavDrawer);
        closeImage = findViewById(R.id.ivImageClose);
        expandImage = findViewById(R.id.ivImageExpand);
        exitButton = findViewById(R.id.tv_exit);

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        expandImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if(view == nextButton){
            if(questions != null) {
                // Moves only if a later question exists. On the last one, for example index 9 of
                // 10, it shows a finish toast and closes the screen.
                if(questions.size() > currentIndex + 1) {
                    currentIndex++;
                    showQuestion();
                } else {
                    Toast.makeText(this,R.string.ans_key_finish,Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else if(view == previousButton){
            if(questions != null){
                // On the first question it stays where it is and only shows a toast.
                if(currentIndex - 1 >= 0){
                    currentIndex--;
                    showQuestion();
                }else {
                    Toast.makeText(this,R.string.no_pre_que,Toast.LENGTH_SHORT).show();
                }
            }
        } else if(view == expandImage) {
            toggleNavDrawer(true);
        } else if(view == closeImage) {
            toggleNavDrawer(false);
        } else if (view==exitButton){
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_answerkey);
        database = new TestDatabaseHandler(this.getApplicationContext());
        initViews();
        loadQuestions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Renders a text fragment by wrapping it in a UTF-8 HTML page. htmlText must not be null,
     * because it is rewritten before loading.
     */
    private void loadHtml(WebView webView, String htmlText){
        webView.destroyDrawingCache();
        webView.loadUrl("about:blank");
        // Relative image paths are made absolute because the page is loaded with no base URL.
        // Upload paths point at ApiClientTest's image URL, and question_uploads paths point at its
        // base URL. replaceAll treats each search text as a regular expression.
        String html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body>"
                + htmlText.replaceAll("<img src=\"/user/frontend/web/uploads", "<img src=\"" + com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel).replaceAll("src=\"/question_uploads", "src=\"" + com.braviria.techiapplib.retrofit.ApiClientTest.BASE_URL + "/question_uploads") + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * Paints option 1 to 4 (A to D) green and resets the other three circles. A value outside 1 to
     * 4 changes none of them, so the circles keep the previous question's colours.
     */
    private void markCorrectOption(int optionType){
        if(optionType == 1){
            optionLabelA.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_green));
            optionLabelB.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelC.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelD.setBackground(getResources().getDrawable(R.drawable.round_tv));
        } else if(optionType == 2){
            optionLabelA.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelB.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_green));
            optionLabelC.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelD.setBackground(getResources().getDrawable(R.drawable.round_tv));
        } else if(optionType == 3){
            optionLabelA.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelB.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelC.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_green));
            optionLabelD.setBackground(getResources().getDrawable(R.drawable.round_tv));
        } else if(optionType == 4){
            optionLabelA.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelB.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelC.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionLabelD.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_green));
        }
    }

    private void markSelectedOption(int marked){
        // The correct option is painted first, which also resets every other circle; a wrong
        // choice is then painted red over that. For correct 2 and chosen 3, B is green and C is
        // red. Chosen 2 leaves only B green, and a choice outside 1 to 4 adds no red.
        markCorrectOption(questions.get(currentIndex).getOption_correct());
        if(questions.get(currentIndex).getOption_correct() != marked) {
            if (marked == 1) {
                optionLabelA.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_red));
            } else if (marked == 2) {
                optionLabelB.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_red));
            } else if (marked == 3) {
                optionLabelC.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_red));
            } else if (marked == 4) {
                optionLabelD.setBackground(getResources().getDrawable(R.drawable.round_tv_selected_red));
            }
        }
    }

    /**
     * Opening shows the grid and the close icon and hides the expand icon; closing does the
     * reverse, so only one of the two icons is visible at a time.
     */
    void toggleNavDrawer(boolean open){
        if(open){
            navDrawer.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.VISIBLE);
            expandImage.setVisibility(View.GONE);
        } else {
            navDrawer.setVisibility(View.GONE);
            closeImage.setVisibility(View.GONE);
            expandImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks before leaving: yes finishes the screen and no only closes the dialog. The custom popup
     * style is applied only on Lollipop and later.
     */
    private void showExitDialog(){
        AlertDialog.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogPopup);
        }else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(R.string.exit_ans_key)
                .setMessage(R.string.exit_confirm_msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
