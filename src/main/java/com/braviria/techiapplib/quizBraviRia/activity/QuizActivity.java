/*
 * Runs a timed multiple-choice quiz for one category and shows each question and its options as
 * HTML in WebViews. onCreate reads the category id and time from the intent, binds the views and
 * calls restoreOrFetch. That method resumes a paused quiz from the cache, asks the server, or
 * loads cached questions when offline. resumeQuiz shows the question at the restored index and
 * starts a QuizCountDownTimer. After each question is displayed, questionIndex points one past it;
 * showQuestion, handleAnswer and the pause logic all depend on this. Answers and question caching
 * go to Room on one worker thread, and the pause state is kept in SharedPrefManager.
 */
package com.braviria.techiapplib.quizBraviRia.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.braviria.techiapplib.AppDatabase;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.testBraviRia.util.ClickableWebView;
import com.braviria.techiapplib.util.CountDownTimerPausable;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class QuizActivity extends BaseActivity implements View.OnClickListener {
    WebView questionView;
    ClickableWebView option1View, option2View, option3View, option4View;
    private TextView countHeader;
    TextView answerAText, answerBText, answerCText, answerDText;
    ImageView answerAImage, answerBImage, answerCImage, answerDImage;
    List<QueDataQuiz> questions;
    /**
     * questionIndex counts the questions already shown, so the one on screen is
     * questions.get(questionIndex - 1). correctOption is its 1 to 4 answer number, and
     * correctCount counts the first taps that matched.
     */
    int questionIndex = 0, correctOption = 0, correctCount = 0;
    /**
     * answerLocked becomes true on the first option tap and false again in showQuestion, so each
     * question takes one answer and Next works only after it.
     */
    Boolean isActive = false, answerLocked = false;
    String catId;
    /**
     * Both start at 600000 ms (10 × 60 × 1000), but readIntentExtras overwrites timeLimit in
     * onCreate.
     */
    private long timeLimit = 10 * 60 * 1000;
    long remainingTime = 10 * 60 * 1000;
    TextView timerText, finishButton, pauseButton;
    Button nextButton;
    LinearLayout instructionLayout;
    ReadMoreTextView instructionText;
    private RelativeLayout rootLayout;

    AppDatabase database;
    /**
     * A single worker runs the Room writes one at a time in submission order, off the main thread.
     */
    final Executor executor = Executors.newFixedThreadPool(1);

    CountDownTimerPausable timer;
    SharedPrefManager prefManager;

    /**
     * Starts with an empty list, so the size checks in showQuestion work before any questions
     * arrive.
     */
    public QuizActivity() {
        questions = new ArrayList<>();
    }


    /**
     * Method to restore a paused quiz or make request for questions
     */
    private void restoreOrFetch() {
        // -1 means no paused quiz is stored for this category; any other value is the
        // questionIndex saved with the pause.
        int index = prefManager.isQuizPaused(catId);

        if (index != -1)
            loadPauseState(prefManager.isQuizPaused(catId), true);
        else {
            // Offline with no paused quiz, cached questions are loaded with index -1 and resume
            // false, so resumeQuiz keeps questionIndex at 0 and the time limit from the intent.
            if (Globals.isNetworkAvailable(getApplicationContext()))
                fetchQuestions();
            else
                loadPauseState(-1, false);
        }
    }

    /**
     * Create a Count Down timer
     */
    private void createTimer() {
        // Counts down timeLimit in one-second ticks. timeLimit must already hold the right value,
        // which is why resumeQuiz sets it before calling this.
        timer = new QuizCountDownTimer(this, timeLimit, 1000L);
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back stores the quiz as paused with the current index and remaining time,
        // so restoreOrFetch finds it the next time this category opens.
        prefManager.setPauseQuiz(catId, true, questionIndex, remainingTime);
        super.onBackPressed();
    }

    /**
     * What to do when user pressed any of the views
     *
     * @param view clicked view
     */
    @Override
    public void onClick(View view) {
        // An option can be tapped in its WebView (matched by id) or on its letter label (matched
        // by reference); both give the same number from 1 to 4.
        if (view.getId() == R.id.tv_opt1 || view == answerAText) {
            handleAnswer(1);
        } else if (view.getId() == R.id.tv_opt2 || view == answerBText) {
            handleAnswer(2);
        } else if (view.getId() == R.id.tv_opt3 || view == answerCText) {
            handleAnswer(3);
        } else if (view.getId() == R.id.tv_opt4 || view == answerDText) {
            handleAnswer(4);
        } else if (view.getId() == R.id.tv_finish) {
            // The pause state is saved with the flag false before the result screen opens, so this
            // category is no longer marked paused.
            prefManager.setPauseQuiz(catId, false, questionIndex, remainingTime);
            Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
            intent.putExtra("CatId", catId);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tv_pause) {
            prefManager.setPauseQuiz(catId, true, questionIndex, remainingTime);
            finish();
        } else if (view.getId() == R.id.btnNext) {
            // questionIndex already points to the next question because it was incremented when
            // the current one was shown.
            if (answerLocked)
                showQuestion(questionIndex);
            else
                Toast.makeText(this, R.string.lock_ans, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * To read intent data
     */
    private void readIntentExtras() {
        // The extra is in minutes: Time=15 gives 15 × 60 × 1000 = 900000 ms, and a missing extra
        // gives 0. The product is computed as an int before it is widened to long.
        timeLimit = getIntent().getIntExtra("Time", 0) * 60 * 1000;
        catId = getIntent().getStringExtra("CatId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        database = AppDatabase.getAppDatabase(getApplicationContext());

        readIntentExtras();

        prefManager = new SharedPrefManager(getApplicationContext());

        ImageView back_image = findViewById(R.id.image_back);
        back_image.setOnClickListener(new QuizBackClickListener(this));

        // isActive is true while the activity is in the foreground; onPause clears it and onResume
        // sets it again.
        isActive = true;
        questionIndex = 0;

        // Without a category id no quiz views are bound and nothing is loaded; only the back
        // button gets a listener.
        if (catId != null) {
            rootLayout = findViewById(R.id.root);
            countHeader = findViewById(R.id.tvCountHeader);
            questionView = findViewById(R.id.tv_que);
            option1View = findViewById(R.id.tv_opt1);
            option2View = findViewById(R.id.tv_opt2);
            option3View = findViewById(R.id.tv_opt3);
            option4View = findViewById(R.id.tv_opt4);
            answerAText = findViewById(R.id.fixA);
            answerBText = findViewById(R.id.fixB);
            answerCText = findViewById(R.id.fixC);
            answerDText = findViewById(R.id.fixD);
            answerAImage = findViewById(R.id.imageA);
            answerBImage = findViewById(R.id.imageB);
            answerCImage = findViewById(R.id.imageC);
            answerDImage = findViewById(R.id.imageD);
            timerText = findViewById(R.id.tv_timer_count);
            finishButton = findViewById(R.id.tv_finish);
            pauseButton = findViewById(R.id.tv_pause);
            nextButton = findViewById(R.id.btnNext);
            instructionLayout = findViewById(R.id.layoutInstr);
            instructionText = findViewById(R.id.tvInstruction);
            nextButton.setOnClickListener(this);
            questionView.setOnClickListener(this);
            option1View.setOnClickListener(this);
            option2View.setOnClickListener(this);
            option3View.setOnClickListener(this);
            option4View.setOnClickListener(this);
            answerAText.setOnClickListener(this);
            answerBText.setOnClickListener(this);
            answerCText.setOnClickListener(this);
            answerDText.setOnClickListener(this);
            finishButton.setOnClickListener(this);
            pauseButton.setOnClickListener(this);

            // Runs after every listener is attached, because the questions it leads to are shown
            // through these views.
            restoreOrFetch();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        // The countdown is paused whenever the activity leaves the foreground and started again in
        // onResume if it is paused.
        if (timer != null && !timer.isPaused())
            timer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;

        if (timer != null && timer.isPaused())
            timer.start();
    }

    /**
     * Method make request to get Questions
     */
    private void fetchQuestions() {
        showProgressDialog();

        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);

        // The result reaches the activity only through QuizQuestionsResponseCallback, which is
        // given this instance.
        apiService.getQuizQuestionsByCatId(catId).enqueue(new QuizQuestionsResponseCallback(this));
    }

    /**
     * Show question data in views
     *
     * @param index index of the question to be shown
     */
    private void showQuestion(int index) {
        // The lock is cleared first, so it resets even when the list is empty or every question
        // has been shown.
        answerLocked = false;

        if (questions != null && !questions.isEmpty()) {
            // An index equal to the size means every question has been shown, so the else branch
            // ends the quiz.
            if (questions.size() > index) {
                // Clears the check and cross marks and the option backgrounds left by the previous
                // answer.
                answerAImage.setVisibility(View.GONE);
                answerBImage.setVisibility(View.GONE);
                answerCImage.setVisibility(View.GONE);
                answerDImage.setVisibility(View.GONE);
                answerAText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_background));
                answerBText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_background));
                answerCText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_background));
                answerDText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_background));

                QueDataQuiz question = questions.get(index);
                loadHtml(questionView, question.getQuestion_text());
                loadHtml(option1View, question.getOption_1());
                loadHtml(option2View, question.getOption_2());
                loadHtml(option3View, question.getOption_3());
                loadHtml(option4View, question.getOption_4());
                correctOption = question.getOption_correct();

                // Missing or whitespace-only instructions hide the panel; otherwise the text is
                // rendered from HTML.
                if (question.getInstructions() == null || question.getInstructions().trim().length() <= 0)
                    instructionLayout.setVisibility(View.GONE);
                else {
                    instructionLayout.setVisibility(View.VISIBLE);
                    instructionText.setText(Html.fromHtml(question.getInstructions()));
                }

                // Incremented after display, so the header shows a 1-based position: showing index
                // 2 of 10 gives "3/10".
                questionIndex++;
                countHeader.setText(questionIndex + "/" + String.valueOf(questions.size()));
            } else {
                // Reaching the end saves the pause state with the flag false and opens the results
                // with the category id, as the Finish button does.
                prefManager.setPauseQuiz(catId, false, questionIndex, remainingTime);
                Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                intent.putExtra("CatId", catId);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Load content in the WebView
     *
     * @param view WebView to be used
     * @param data HTML content to be loaded
     */
    private void loadHtml(WebView view, String data) {
        view.destroyDrawingCache();
        view.loadUrl("about:blank");
        // The page is loaded with a null base URL, so relative upload paths would not reach the
        // server; they are rewritten onto the ApiClientTest.imageURLTestAwsPanel base. data must
        // not be null, because replaceAll is called on it.
        data = data.replaceAll("<img src=\"/user/frontend/web/uploads", "<img src=\"" + ApiClientTest.imageURLTestAwsPanel);
        // The UTF-8 declaration and the matching encoding let non-ASCII text render; the HTML is
        // loaded as it is, not URL-decoded, so a '%' or '#' in a question stays.
        String htmlTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body>" + data + "</body></html>";
        view.loadDataWithBaseURL(null, htmlTemplate, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Against tap of any option
     *
     * @param index option index
     */
    private void handleAnswer(int index) {
        // Only the first tap on a question is handled; later taps are ignored until showQuestion
        // clears the lock.
        if (!answerLocked) {
            answerLocked = true;
            // questionIndex was incremented when the question was shown, so the question on screen
            // is at questionIndex - 1.
            int question_id = questions.get(questionIndex - 1).getId();
            saveAnswer(question_id, index);
            if (index == correctOption) {
                correctCount++;
            }
            // Whatever was tapped, the correct option gets an animated check if correctOption is 1
            // to 4, and no option does otherwise. The cast needs the check resource to be an
            // Animatable drawable.
            if (correctOption == 1) {
                answerAImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_green));
                answerAImage.setImageResource(R.drawable.animated_vector_check);
                answerAImage.setVisibility(View.INVISIBLE);
                answerAImage.setVisibility(View.VISIBLE);
                ((Animatable) answerAImage.getDrawable()).start();
            } else if (correctOption == 2) {
                answerBImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_green));
                answerBImage.setImageResource(R.drawable.animated_vector_check);
                answerBImage.setVisibility(View.INVISIBLE);
                answerBImage.setVisibility(View.VISIBLE);
                ((Animatable) answerBImage.getDrawable()).start();
            } else if (correctOption == 3) {
                answerCImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_green));
                answerCImage.setImageResource(R.drawable.animated_vector_check);
                answerCImage.setVisibility(View.INVISIBLE);
                answerCImage.setVisibility(View.VISIBLE);
                ((Animatable) answerCImage.getDrawable()).start();
            } else if (correctOption == 4) {
                answerDImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_green));
                answerDImage.setImageResource(R.drawable.animated_vector_check);
                answerDImage.setVisibility(View.INVISIBLE);
                answerDImage.setVisibility(View.VISIBLE);
                ((Animatable) answerDImage.getDrawable()).start();
            }

            // A wrong tap adds an animated cross on the chosen option, so a wrong answer shows
            // both marks and a right one shows only the check.
            if (index == 1) {
                if (index != correctOption) {
                    answerAImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_red));
                    answerAImage.setImageResource(R.drawable.animated_vector_cross);
                    answerAImage.setVisibility(View.INVISIBLE);
                    answerAImage.setVisibility(View.VISIBLE);
                    ((Animatable) answerAImage.getDrawable()).start();
                }
            } else if (index == 2) {
                if (index != correctOption) {
                    answerBImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_red));
                    answerBImage.setImageResource(R.drawable.animated_vector_cross);
                    answerBImage.setVisibility(View.INVISIBLE);
                    answerBImage.setVisibility(View.VISIBLE);
                    ((Animatable) answerBImage.getDrawable()).start();
                }
            } else if (index == 3) {
                if (index != correctOption) {
                    answerCImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_red));
                    answerCImage.setImageResource(R.drawable.animated_vector_cross);
                    answerCImage.setVisibility(View.INVISIBLE);
                    answerCImage.setVisibility(View.VISIBLE);
                    ((Animatable) answerCImage.getDrawable()).start();
                }
            } else if (index == 4) {
                if (index != correctOption) {
                    answerDImage.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.quiz_tv_red));
                    answerDImage.setImageResource(R.drawable.animated_vector_cross);
                    answerDImage.setVisibility(View.INVISIBLE);
                    answerDImage.setVisibility(View.VISIBLE);
                    ((Animatable) answerDImage.getDrawable()).start();
                }
            }
        }
    }

    /**
     * Method to update User Attempt
     *
     * @param que_id         id of the question
     * @param selectedOption id of the option
     */
    private void saveAnswer(int que_id, int selectedOption) {
        // Without a database the attempt is not stored, although handleAnswer still updates
        // correctCount.
        if (database == null) {
            return;
        }

        // Runs on the single worker after any question insert queued earlier.
        executor.execute(new QuizAttemptUpdateTask(this, que_id, selectedOption));
    }

    /**
     * Restore any saved data
     *
     * @param index starting question index
     * @param resume whether to restore the saved remaining time
     */
    final void resumeQuiz(int index, Boolean resume) {
        // The saved index is one past the question that was on screen. For example, with index 3
        // on screen, 4 is saved; 4 - 1 = 3 shows the same question again. A value of 0 or -1
        // leaves questionIndex at the 0 set in onCreate.
        if (index > 0)
            questionIndex = index - 1;

        rootLayout.setVisibility(View.VISIBLE);

        showQuestion(questionIndex);

        // Resuming replaces the time limit with the saved remaining time; this must come before
        // createTimer, which reads timeLimit.
        if (resume) {
            timeLimit = prefManager.getRemainingTime(catId);
        }

        createTimer();
        if (timer != null) {
            // The new timer is started only if it reports itself paused.
            if(timer.isPaused())
                timer.start();
        }
    }

    /**
     * Method to load questions from cache
     * @param index starting question index
     * @param resume whether a paused quiz is being resumed
     */
    void loadPauseState(int index, Boolean resume) {
        // The Room read runs in a background task that carries the start index and the resume
        // flag.
        new QuizQuestionsLoadTask(this, index, resume).execute();
    }

    /**
     * Method to save questions to cache
     * @param questions question array
     */
    void saveQuestions(QueDataQuiz[] questions) {
        // Null input or a missing database skips caching.
        if (questions == null || database == null) {
            return;
        }
        executor.execute(new QuizQuestionsInsertTask(this, questions));
    }

    /**
     * Method to remove questions from cache
     */
    final void clearQuestions() {
        if (database == null) {
            return;
        }
        // Queued on the same worker, so it runs after earlier inserts and attempt updates.
        executor.execute(new QuizQuestionsDeleteTask(this));
    }

}
