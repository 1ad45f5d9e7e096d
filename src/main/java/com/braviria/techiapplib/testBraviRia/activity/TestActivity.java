/*
 * Runs a timed multiple-choice test screen. onCreate reads a section list and a map of question
 * lists from the launching intent, shows the first section's first question and fills a six-column
 * question grid, then starts a countdown. Navigation buttons move currentIndex and re-render
 * through showCurrentQuestion, while option taps go through selectOption. selectOption writes the
 * answer into the current question object, refreshes the grid and recounts the four status
 * buckets. The activity and the grid adapter are built on the same question list, and admins can
 * export that list as an A4 PDF after a storage-permission check.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.PopupReportActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.DataItemSection;
import com.braviria.techiapplib.models.testModel.QueDataTest;
import com.braviria.techiapplib.testBraviRia.adapter.TestQueAdapter;
import com.braviria.techiapplib.testBraviRia.util.ClickableWebView;
import com.braviria.techiapplib.util.DateUtils;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.braviria.techiapplib.util.Utils;
import com.uttampanchasara.pdfgenerator.CreatePdf;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown and wired to onClick only when Utils.isAdmin is true; otherwise it is hidden and has
     * no listener.
     */
    ImageView genPdfButton;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult. It is a final field
     * set from a constant, so it can serve as a switch case label.
     */
    private final int permissionRequestCode = 1;

    TestQueAdapter queAdapter;

    /**
     * The list of the loaded section. It stays null until loadSection finds a list in
     * testsBySection, which is why onClick and selectOption check it before indexing.
     */
    ArrayList<QueDataTest> questions;
    String storageDir = Environment.getExternalStorageDirectory().toString();
    RecyclerView questionRecycler;
    Switch languageSwitch;
    /**
     * Position in questions of the question on screen. The next and previous handlers keep it
     * between 0 and size minus one.
     */
    int currentIndex = 0;
    /**
     * Stays -1 until a question has been shown, so a report sent before then carries the text -1.
     */
    private int currentQuestionId = -1;
    private String testName;
    private TextView markDetailsText;
    private TextView countAttemptedText;
    private TextView countUnattemptedText;
    private TextView countAttemptedMarkedText;
    private TextView countMarkedText;
    /**
     * The four counters split the questions by marked and attempted status, so after countAnswers
     * they add up to questions.size().
     */
    private int attemptedCount = 0;
    private int unattemptedCount = 0;
    private int attemptedMarkedCount = 0;
    private int markedCount = 0;
    /**
     * Picks the English or Hindi fields in showCurrentQuestion. It is set by setupLanguageSwitch
     * from the stored language.
     */
    boolean englishMode = true;

    WebView questionWebView;

    ClickableWebView option1WebView;
    ClickableWebView option2WebView;
    ClickableWebView option3WebView;
    ClickableWebView option4WebView;

    TextView optionATextView;
    TextView optionBTextView;
    TextView optionCTextView;
    TextView optionDTextView;

    RelativeLayout optionLayoutA;
    RelativeLayout optionLayoutB;
    RelativeLayout optionLayoutC;
    RelativeLayout optionLayoutD;

    LinearLayout instructionsLayout;
    WebView instructionWebView;
    View navDrawer;
    ImageView expandImage;
    ImageView closeImage;

    TextView questionNumberText;
    TextView nextButton;
    TextView prevButton;
    TextView timerText;
    TextView finishButton;
    TextView markButton;
    TextView clearButton;
    TextView reportErrorButton;
    private String pdfFolderName = "PDFBraviRia";
    ArrayList<DataItemSection> sections;
    /**
     * Keyed by the numeric section id, or by 0 when the intent carries no section list.
     */
    HashMap<Integer, ArrayList<QueDataTest>> testsBySection;
    private SharedPrefManager prefManager;
    private long timeLeft;
    /**
     * Built in startTimer with a tick interval of 1000 and cancelled in onDestroy.
     */
    private TestCountDownTimer countDownTimer;

    /**
     * Both request branches ask for the same permission; when a rationale should be shown, a toast
     * is added first. The answer arrives in onRequestPermissionsResult, which builds the PDF only
     * if the first result is a grant. onClick calls this only after hasWritePermission failed, so
     * the direct generatePdf branch serves other callers.
     */
    private void requestWritePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast("PDF Downloading Need Write Permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);

            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        } else {
            //have Permission already
            generatePdf();

        }
    }

    /**
     * Called by loadSection after the first question is shown, so queAdapter is still null during
     * that first render and selectOption skips its notify calls.
     */
    private void setupAdapter() {
        queAdapter = new TestQueAdapter(questions, new TestQuestionClickListener(this));
        questionRecycler.setHasFixedSize(true);
        questionRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        questionRecycler.setAdapter(queAdapter);
    }

    /**
     * Rebuilds all four counters from scratch rather than adjusting them, so any mix of mark,
     * clear and select calls leaves them consistent. For example, three questions with (marked 1,
     * attempted 1), (marked 0, attempted 1) and (marked 1, attempted 0) give attemptedMarked 1,
     * attempted 1, marked 1 and unattempted 0. A status other than 1 counts as not marked or not
     * attempted.
     */
    private void countAnswers() {
        attemptedCount = 0;
        unattemptedCount = 0;
        attemptedMarkedCount = 0;
        markedCount = 0;
        //Run through entire question list to see status
        for (QueDataTest question : questions) {
            if (question.getMarkedStatus() == 1) {
                //Marked
                if (question.getAttemptedStatus() == 1) {
                    //Attempted
                    attemptedMarkedCount++;
                } else {
                    markedCount++;
                }
            } else {
                if (question.getAttemptedStatus() == 1) {
                    //Attempted
                    attemptedCount++;
                } else {
                    unattemptedCount++;
                }
            }
        }
        updateCountTexts();
    }

    private void updateCountTexts() {
        countAttemptedText.setText(String.valueOf(attemptedCount));
        countUnattemptedText.setText(String.valueOf(unattemptedCount));
        countAttemptedMarkedText.setText(String.valueOf(attemptedMarkedCount));
        countMarkedText.setText(String.valueOf(markedCount));
    }

    /**
     * Needs a non-null questions list and currentIndex within range, otherwise get throws.
     * Re-applying the stored option through selectOption also resets attempted status, refreshes
     * the grid and recounts. The mark line is only rewritten when a positive mark is present, so a
     * question without one keeps the previous question's text.
     */
    final void showCurrentQuestion() {
        QueDataTest question = questions.get(currentIndex);
        currentQuestionId = question.getId();
        loadHtml(questionWebView, (englishMode ? question.getQuestion_english() : question.getQuestion_hindi()));

        loadHtml(option1WebView, (englishMode ? question.getOption_1_english() : question.getOption_1_hindi()));
        loadHtml(option2WebView, (englishMode ? question.getOption_2_english() : question.getOption_2_hindi()));
        loadHtml(option3WebView, (englishMode ? question.getOption_3_english() : question.getOption_3_hindi()));
        loadHtml(option4WebView, (englishMode ? question.getOption_4_english() : question.getOption_4_hindi()));

        // The label is one-based, so index 0 shows as question 1.
        questionNumberText.setText(getString(R.string.que_no) + (currentIndex + 1));

        // Instructions made only of whitespace count as absent and hide the block.
        if (question.getInstructions() != null && question.getInstructions().trim().length() > 0) {
            instructionsLayout.setVisibility(View.VISIBLE);
            loadHtml(instructionWebView, question.getInstructions());
        } else {
            instructionsLayout.setVisibility(View.GONE);
        }

        selectOption(question.getSelectedOption());

        if (question.getPostiveMark() != null && question.getPostiveMark().length() > 0) {
            markDetailsText.setText("Marks : " + question.getPostiveMark() + ",-" + question.getNegativeMark());
        }
    }

    /**
     * The stored language is compared case-insensitively with hindi, and a checked switch means
     * Hindi mode. The listener is attached after setChecked, so setting the initial state does not
     * fire it.
     */
    private void setupLanguageSwitch() {
        if (prefManager.getLanguage().equalsIgnoreCase("hindi")) {
            englishMode = false;
            languageSwitch.setChecked(true);
            languageSwitch.setText("See in English");
        } else {
            englishMode = true;
            languageSwitch.setText("See in Hindi");
        }
        languageSwitch.setOnCheckedChangeListener(new TestLanguageToggleListener(this));
    }

    private void startTimer() {
        countDownTimer = new TestCountDownTimer(this, timeLeft, 1000);
        countDownTimer.start();
    }

    /**
     * Must run after setContentView and before setupLanguageSwitch and loadSection, which use
     * these views. Each option's row layout and its WebView both route to the same option in
     * onClick.
     */
    private void initViews() {
        genPdfButton = findViewById(R.id.ivGenPdf);
        languageSwitch = findViewById(R.id.switch_language);
        questionRecycler = findViewById(R.id.recyclerViewTest);
        markDetailsText = findViewById(R.id.tvMarkDetails);

        //Question & options
        questionWebView = findViewById(R.id.webViewQuestion);
        option1WebView = findViewById(R.id.tv_opt1);
        option2WebView = findViewById(R.id.tv_opt2);
        option3WebView = findViewById(R.id.tv_opt3);
        option4WebView = findViewById(R.id.tv_opt4);

        // Transparent WebViews let the row backgrounds show behind the loaded HTML.
        questionWebView.setBackgroundColor(Color.TRANSPARENT);
        option1WebView.setBackgroundColor(Color.TRANSPARENT);
        option2WebView.setBackgroundColor(Color.TRANSPARENT);
        option3WebView.setBackgroundColor(Color.TRANSPARENT);
        option4WebView.setBackgroundColor(Color.TRANSPARENT);

        optionATextView = findViewById(R.id.fixA);
        optionBTextView = findViewById(R.id.fixB);
        optionCTextView = findViewById(R.id.fixC);
        optionDTextView = findViewById(R.id.fixD);

        //Questions status
        countAttemptedText = findViewById(R.id.tvCountAttempted);
        countUnattemptedText = findViewById(R.id.tvCountUnattempted);
        countAttemptedMarkedText = findViewById(R.id.tvCountAttemptedAndMarked);
        countMarkedText = findViewById(R.id.tvCountMarked);

        optionLayoutA = findViewById(R.id.layoutA);
        optionLayoutB = findViewById(R.id.layoutB);
        optionLayoutC = findViewById(R.id.layoutC);
        optionLayoutD = findViewById(R.id.layoutD);

        instructionsLayout = findViewById(R.id.layoutInstr);
        instructionWebView = findViewById(R.id.tvInstruction);

        questionNumberText = findViewById(R.id.tvQueFix);
        nextButton = findViewById(R.id.tv_next);
        prevButton = findViewById(R.id.tv_pre);
        navDrawer = findViewById(R.id.mainNavDrawer);
        closeImage = findViewById(R.id.ivImageClose);
        expandImage = findViewById(R.id.ivImageExpand);
        timerText = findViewById(R.id.tv_timer_count);
        finishButton = findViewById(R.id.tv_finish);
        markButton = findViewById(R.id.tvMark);
        clearButton = findViewById(R.id.tvClear);
        reportErrorButton = findViewById(R.id.tvReportError);

        finishButton.setOnClickListener(TestActivity.this);
        markButton.setOnClickListener(TestActivity.this);
        clearButton.setOnClickListener(TestActivity.this);
        reportErrorButton.setOnClickListener(TestActivity.this);
        nextButton.setOnClickListener(TestActivity.this);
        prevButton.setOnClickListener(TestActivity.this);
        expandImage.setOnClickListener(TestActivity.this);
        closeImage.setOnClickListener(TestActivity.this);
        optionLayoutA.setOnClickListener(TestActivity.this);
        optionLayoutB.setOnClickListener(TestActivity.this);
        optionLayoutC.setOnClickListener(TestActivity.this);
        optionLayoutD.setOnClickListener(TestActivity.this);
        option1WebView.setOnClickListener(TestActivity.this);
        option2WebView.setOnClickListener(TestActivity.this);
        option3WebView.setOnClickListener(TestActivity.this);
        option4WebView.setOnClickListener(TestActivity.this);

        // Only the question view gets this default encoding, while loadHtml passes utf-8
        // explicitly for every view.
        questionWebView.getSettings().setDefaultTextEncodingName("utf-8");

        if (Utils.isAdmin) {
            genPdfButton.setVisibility(View.VISIBLE);
            genPdfButton.setOnClickListener(this);
        } else {
            genPdfButton.setVisibility(View.GONE);
        }
    }

    /**
     * On API 21 and above the dialog uses the custom popup style, and older versions use the
     * default theme. The positive button is handled by OpenResultClickListener and the negative
     * one by DialogDismissListener, both given this activity.
     */
    private void showSubmitDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogPopup);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(R.string.submit_test)
                .setMessage(R.string.submit_test_msg)
                .setPositiveButton(android.R.string.yes, new OpenResultClickListener(this))
                .setNegativeButton(android.R.string.no, new DialogDismissListener(this))
                .setIcon(android.R.drawable.checkbox_on_background).show();
    }

    /**
     * The PDF check is a separate if, and the rest is one else-if chain matched by view identity.
     * Marking, clearing and option taps all change the shared question objects, which the grid
     * reads.
     */
    @Override
    public void onClick(View view) {
        if (view == genPdfButton) {
            if (hasWritePermission())
                generatePdf();
            else requestWritePermission();
        }
        if (view == nextButton) {
            if (questions != null) {
                // At the end, the index stays put and a toast is shown. For example, with 10
                // questions and currentIndex 9, 10 > 10 is false and nothing moves.
                if (questions.size() > currentIndex + 1) {
                    currentIndex = currentIndex + 1;
                    showCurrentQuestion();
                } else {
                    Toast.makeText(this, R.string.test_finish, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view == prevButton) {
            if (questions != null) {
                if (currentIndex - 1 >= 0) {
                    currentIndex = currentIndex - 1;
                    showCurrentQuestion();
                } else {
                    Toast.makeText(this, R.string.no_pre_que, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view == expandImage) {
            setNavDrawerVisible(true);
        } else if (view == closeImage) {
            setNavDrawerVisible(false);
        } else if (view == finishButton) {
            showSubmitDialog();
        } else if (view == markButton) {
            // Marking only sets marked status, so an attempted question moves from the attempted
            // bucket to attemptedMarked, and an unattempted one moves to marked.
            if (questions == null || questions.isEmpty())
                return;
            questions.get(currentIndex).setMarkedStatus(1);
            if (queAdapter != null)
                queAdapter.notifyDataSetChanged();
            countAnswers();
            Toast.makeText(this, R.string.que_marked, Toast.LENGTH_SHORT).show();
        } else if (view == clearButton) {
            // Clearing resets the answer, attempted and marked flags, then notifies the adapter
            // itself, because selectOption's 0 branch does not. selectOption(0) then resets the
            // four option badges and recounts.
            if (questions == null || questions.isEmpty())
                return;
            questions.get(currentIndex).setSelectedOption(0);
            questions.get(currentIndex).setAttemptedStatus(0);
            questions.get(currentIndex).setMarkedStatus(0);
            if (queAdapter != null)
                queAdapter.notifyDataSetChanged();
            //Clear Option
            selectOption(0);
        } else if (view == reportErrorButton) {
            // Sends the current question id as text and forwards the CatId extra that launched
            // this screen.
            Intent intent = new Intent(this, PopupReportActivity.class);
            intent.putExtra("QueId", String.valueOf(currentQuestionId));
            intent.putExtra("QueCatId", getIntent().getStringExtra("CatId"));
            startActivity(intent);
        } else if (view == optionLayoutA || view == option1WebView) {
            selectOption(1);
        } else if (view == optionLayoutB || view == option2WebView) {
            selectOption(2);
        } else if (view == optionLayoutC || view == option3WebView) {
            selectOption(3);
        } else if (view == optionLayoutD || view == option4WebView) {
            selectOption(4);
        }
    }

    /**
     * setContentView must come before initViews. setupLanguageSwitch runs before loadSection, so
     * englishMode is settled before the first question renders.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_activity_test);
        prefManager = new SharedPrefManager(getApplicationContext());
        testName = getIntent().getStringExtra("TEST_NAME");

        sections = (ArrayList<DataItemSection>) getIntent().getSerializableExtra("SectionData");
        testsBySection = (HashMap<Integer, ArrayList<QueDataTest>>) getIntent().getSerializableExtra("TestHashMapData");

        //Init views
        initViews();

        //Language
        setupLanguageSwitch();

        // The first section's id text is parsed to find its map key, and a non-numeric id throws
        // NumberFormatException. If the map lacks that key, no question is shown and no grid is
        // built.
        if (sections != null && !sections.isEmpty() && testsBySection != null && !testsBySection.isEmpty()) {
            String id = sections.get(0).getId();
            loadSection(Integer.parseInt(id));
        } else if (sections == null && testsBySection != null && !testsBySection.isEmpty()) {
            loadSection(0);
        }
        // A missing Time extra defaults to 0, which still starts the timer because the check is
        // greater than or equal to zero. Only a negative value skips the timer.
        timeLeft = getIntent().getLongExtra("Time", 0);
        if (timeLeft >= 0)
            startTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:

                // Only one permission is requested, so the first result decides whether to build
                // the PDF.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    //have permission
                    generatePdf();

                } else {
                    //Permission denied
                    showToast("PDF Downloading Need Write Permission");
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    // The countdown stops with the screen, so it neither keeps the closed screen alive nor ticks on.
    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Option 0 clears the answer, and 1 to 4 select A to D. Any other value changes nothing but
     * the counts. The 0 branch does not notify the adapter, so callers that need the grid
     * refreshed must do it themselves. Without questions it does nothing.
     */
    private void selectOption(int option) {
        if (questions == null || questions.isEmpty())
            return;
        if (option == 0) {
            questions.get(currentIndex).setAttemptedStatus(0);
            questions.get(currentIndex).setSelectedOption(0);
            optionATextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionBTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionCTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionDTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));

        } else if (option == 1) {

            questions.get(currentIndex).setAttemptedStatus(1);
            questions.get(currentIndex).setSelectedOption(1);
            if (queAdapter != null)
                queAdapter.notifyDataSetChanged();
            optionATextView.setBackground(getResources().getDrawable(R.drawable.round_tv_selected));
            optionBTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionCTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));

            optionDTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
        } else if (option == 2) {
            questions.get(currentIndex).setAttemptedStatus(1);
            questions.get(currentIndex).setSelectedOption(2);
            if (queAdapter != null)
                queAdapter.notifyDataSetChanged();
            optionATextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionBTextView.setBackground(getResources().getDrawable(R.drawable.round_tv_selected));
            optionCTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionDTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
        } else if (option == 3) {
            questions.get(currentIndex).setAttemptedStatus(1);
            questions.get(currentIndex).setSelectedOption(3);
            if (queAdapter != null)
                queAdapter.notifyDataSetChanged();
            optionATextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionBTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionCTextView.setBackground(getResources().getDrawable(R.drawable.round_tv_selected));

            optionDTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
        } else if (option == 4) {
            questions.get(currentIndex).setAttemptedStatus(1);
            questions.get(currentIndex).setSelectedOption(4);
            if (queAdapter != null)
                queAdapter.notifyDataSetChanged();
            optionATextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionBTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionCTextView.setBackground(getResources().getDrawable(R.drawable.round_tv));
            optionDTextView.setBackground(getResources().getDrawable(R.drawable.round_tv_selected));
        }
        countAnswers();
    }


    //Load & show first index question
    private void loadSection(int id) {
        // Replaces the current list outright. The list is used only when it is non-null and
        // non-empty, and the question is shown before the grid so the view state exists before the
        // adapter does.
        questions = testsBySection.get(id);
        if (questions != null && !questions.isEmpty()) {
            showCurrentQuestion();
            setupAdapter();
        }
    }

    /**
     * Loading about:blank first clears the previous question so it does not linger while new
     * content loads. The wrapper caps images at the view width and declares UTF-8. The base URL is
     * null, so image paths must already be absolute, which fixImageUrls supplies for its two known
     * prefixes. A null string becomes the literal text null in the concatenation.
     */
    private void loadHtml(WebView webView, String data) {
        webView.destroyDrawingCache();
        webView.loadUrl("about:blank");
        webView.loadDataWithBaseURL(null, "<style>img{display: inline; height: auto; max-width: 100%;}</style><?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body>" + fixImageUrls(data) + "</body></html>", "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * Keeps exactly one of the expand and close icons visible, matching the drawer state.
     */
    void setNavDrawerVisible(boolean show) {
        if (show) {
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
     * Exports the loaded section with both language versions of each question and option, followed
     * by its solution. Spaces in testName are replaced in the field itself, so later exports reuse
     * the underscored name, and a null name becomes Unknown_. For example, Mock Test 1 produces
     * Mock_Test_1_ followed by the dd_MM_yyyy_hh_mm stamp.
     */
    private void generatePdf() {
        showProgressDialog();
        if (testName == null)
            testName = "Unknown_";
        else
            testName = testName.replaceAll(" ", "_");

        StringBuilder pdfContent = new StringBuilder();

        for (int i = 0; i < questions.size(); i++) {
            // Instructions are skipped when null or equal to the text null in any case. An empty
            // string still adds the label and a break.
            if (questions.get(i).getInstructions() != null && !questions.get(i).getInstructions().equalsIgnoreCase("null")) {
                String instruction = "<b>Instruction : </b>";
                instruction = instruction + fixImageUrls(questions.get(i).getInstructions());
                pdfContent.append(instruction);
                pdfContent.append("<br>");
            }
            String question = "<b>Que " + (i + 1) + ": </b>";
            question = question + fixImageUrls(questions.get(i).getQuestion_english());
            pdfContent.append(question);
            pdfContent.append(fixImageUrls(questions.get(i).getQuestion_hindi()));
            pdfContent.append("<br> <br>");
            String option1 = "<b>(A)</b>";
            option1 = option1 + fixImageUrls(questions.get(i).getOption_1_english());
            pdfContent.append(option1);
            pdfContent.append(fixImageUrls(questions.get(i).getOption_1_hindi()));
            pdfContent.append("<br>");
            String option2 = "<b>(B)</b>";
            option2 = option2 + fixImageUrls(questions.get(i).getOption_2_english());
            pdfContent.append(option2);
            pdfContent.append(fixImageUrls(questions.get(i).getOption_2_hindi()));
            pdfContent.append("<br>");
            String option3 = "<b>(C)</b>";
            option3 = option3 + fixImageUrls(questions.get(i).getOption_3_english());
            pdfContent.append(option3);
            pdfContent.append(fixImageUrls(questions.get(i).getOption_3_hindi()));
            pdfContent.append("<br>");
            String option4 = "<b>(D)</b>";
            option4 = option4 + fixImageUrls(questions.get(i).getOption_4_english());
            pdfContent.append(option4);
            pdfContent.append(fixImageUrls(questions.get(i).getOption_4_hindi()));
            pdfContent.append("<br> <br> <br>");
            String solution = "<b>Solution :</b>";
            solution = solution + fixImageUrls(questions.get(i).getSolution());
            pdfContent.append(solution);
            pdfContent.append("<br> <br> <br>");
            pdfContent.append("<hr>");
            pdfContent.append("<br> <br> <br>");
        }

        // The folder sits under the external storage root read when the activity was built, and it
        // is created if missing.
        File folder = new File(storageDir + "/" + pdfFolderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // The library builds an A4 document from the HTML, opens the print dialog, saves to the
        // folder and reports to PdfResultListener. The progress dialog opened above is left to
        // that path.
        new CreatePdf(this)
                .setPdfName(testName + "_" + DateUtils.getCurrentDate("dd_MM_yyyy_hh_mm"))
                .openPrintDialog(true)
                .setContentBaseUrl(null)
                .setPageSize(PrintAttributes.MediaSize.ISO_A4)
                .setContent(pdfContent.toString())
                .setFilePath(folder.getAbsolutePath())
                .setCallbackListener(new PdfResultListener(this)).create();
    }

    private Boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // Rewrites relative image paths in question HTML to absolute server URLs
    private String fixImageUrls(String string) {
        // Both rewrites use regex replaceAll on fixed text. Image sources starting with the
        // uploads path have that prefix replaced by the panel image URL, while question_uploads
        // paths keep their path and gain BASE_URL in front. Null or empty input is returned
        // unchanged.
        if (string != null && !string.isEmpty())
            return string.replaceAll("<img src=\"/user/frontend/web/uploads", "<img src=\"" + com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel).replaceAll("src=\"/question_uploads", "src=\"" + com.braviria.techiapplib.retrofit.ApiClientTest.BASE_URL + "/question_uploads");
        else
            return string;
    }
}
