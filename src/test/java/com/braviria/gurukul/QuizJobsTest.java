package com.braviria.gurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.braviria.techiapplib.AppDatabase;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.quizBraviRia.activity.CatActivity;
import com.braviria.techiapplib.quizBraviRia.activity.HomeQuizActivity;
import com.braviria.techiapplib.quizBraviRia.activity.QueDataQuiz;
import com.braviria.techiapplib.quizBraviRia.activity.QuizActivity;
import com.braviria.techiapplib.quizBraviRia.activity.QuizResultActivity;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.github.anastr.speedviewlib.SpeedView;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Quiz jobs J24-J26 and the rules they rest on (quiz 11 of the stub server: 4 questions, answers A, B, C, B). */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        AppDatabase.destroyInstance(); // the Room singleton would outlive this test's files
    }

    private void signedIn() {
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        prefs.setIsLogin(true);
        prefs.setUserMobile("+919876500001");
    }

    private Activity openCategory(String setId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CatActivity.class);
        i.putExtra("SetID", setId);
        app.start(i);
        return app.run(1000);
    }

    /** Taps the "Start"/"Resume" button of the category list's first row and waits for the quiz. */
    private QuizActivity startFirstQuiz() {
        app.tap(app.texts().contains("Resume") ? "Resume" : "Start");
        return (QuizActivity) app.runUntil(QuizActivity.class, 5000);
    }

    private void click(int id) {
        app.current().findViewById(id).performClick();
        app.run(200);
    }

    private String question() {
        return shadowOf((WebView) app.current().findViewById(R.id.tv_que)).getLastLoadDataWithBaseURL().data;
    }

    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private static <T> T db(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static AppDatabase database() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    // J24: a signed-in user opens the quiz tab, taps a set and sees its categories, each with Start.
    @Test
    public void quizTabListsSetsThenCategories() {
        app.signIn("9876500001");
        app.tap("Quiz");
        assertTrue(app.texts().contains("Indian Polity Quiz"));
        app.tap("Indian Polity Quiz");
        Activity cats = app.runUntil(CatActivity.class, 5000);
        assertTrue(cats instanceof CatActivity);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Constitution Basics") && texts.contains("Parliament"));
        assertTrue(texts.contains("Start"));
    }

    // J25: the quiz plays question by question; the first tap shows right or wrong; after the last one the result opens.
    @Test
    public void playQuizToTheEnd() {
        signedIn();
        openCategory("1");
        startFirstQuiz();
        assertEquals("1/4", text(R.id.tvCountHeader));
        assertTrue(question().contains("soul"));
        click(R.id.fixA); // right: a green check on A only
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.imageA).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.imageB).getVisibility());
        click(R.id.btnNext);
        assertEquals("2/4", text(R.id.tvCountHeader));
        click(R.id.fixC); // wrong: check on B, cross on C
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.imageB).getVisibility());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.imageC).getVisibility());
        click(R.id.btnNext);
        click(R.id.fixC);
        click(R.id.btnNext);
        click(R.id.fixB);
        click(R.id.btnNext);
        assertTrue(app.runUntil(QuizResultActivity.class, 5000) instanceof QuizResultActivity);
    }

    // J26: the result shows the gauge and the counts of the run.
    @Test
    public void resultShowsGaugeAndCounts() throws Exception {
        signedIn();
        openCategory("1");
        startFirstQuiz();
        click(R.id.fixA); // right
        click(R.id.btnNext);
        click(R.id.fixA); // wrong
        click(R.id.btnNext);
        click(R.id.fixC); // right
        click(R.id.tv_finish);
        QuizResultActivity result = (QuizResultActivity) app.runUntil(QuizResultActivity.class, 5000);
        app.run(1000);
        List<String> texts = app.texts();
        // total 4, attempted 3, correct 2, unattempted 1, incorrect 1, 2 of 3 = 66 %, 2 of 4 = 50 %
        assertEquals(texts.toString(), List.of("Total Questions", "4", "Attempted Questions", "3", "Correct Answers", "2",
                "Unattempted Questions", "1", "Incorrect Answers", "1", "Attempted %", "66.0", "Score %", "50.0"),
                texts.subList(texts.indexOf("Total Questions"), texts.indexOf("Score %") + 2));
        java.lang.reflect.Field speed = SpeedView.class.getDeclaredField("speed");
        speed.setAccessible(true);
        assertEquals(50f, (float) speed.get(result.findViewById(R.id.speedView)), 0.01f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }

    // Rule: only the first tap on a question counts; Next needs an answer.
    @Test
    public void firstTapLocksTheAnswerAndNextNeedsOne() throws Exception {
        signedIn();
        openCategory("1");
        startFirstQuiz();
        click(R.id.btnNext);
        assertEquals("Please choose an answer first", ShadowToast.getTextOfLatestToast());
        assertEquals("1/4", text(R.id.tvCountHeader));
        click(R.id.fixB); // wrong, locked
        click(R.id.fixA); // ignored
        assertEquals(View.GONE, app.current().findViewById(R.id.imageC).getVisibility());
        app.run(500);
        QueDataQuiz first = db(() -> database().quizDao().getAllQuestionsByCatIdForResult(11)).stream()
                .filter(q -> q.getId() == 7001).findFirst().get();
        assertEquals(1, first.getAttemptedStatus());
        assertEquals(2, first.getSelectedOption());
    }

    // Rule: Pause keeps the question and the time left; the list then offers Resume, and the quiz goes on
    // from that question in the server's order to the last one.
    @Test
    public void pausedQuizResumesOnItsQuestionWithTheTimeLeft() {
        signedIn();
        Activity cats = openCategory("1");
        startFirstQuiz();
        click(R.id.fixA);
        click(R.id.btnNext);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(30));
        click(R.id.tv_pause);
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        assertEquals(2, prefs.isQuizPaused("11"));
        long left = prefs.getRemainingTime("11");
        assertTrue("left " + left, left <= 150000 && left > 140000); // 3 minutes less 30 s
        assertTrue(app.current() == cats && app.texts().contains("Resume"));

        startFirstQuiz();
        assertEquals("2/4", text(R.id.tvCountHeader));
        assertTrue(question().contains("Right to Equality"));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals("02:2", text(R.id.tv_timer_count).substring(0, 4));
        click(R.id.fixB);
        click(R.id.btnNext);
        assertTrue(question().contains("came into force"));
        click(R.id.fixC);
        click(R.id.btnNext);
        assertTrue(question().contains("Drafting Committee"));
        assertEquals("4/4", text(R.id.tvCountHeader));
        click(R.id.fixB);
        click(R.id.btnNext);
        assertTrue(app.runUntil(QuizResultActivity.class, 5000) instanceof QuizResultActivity);
        assertEquals(-1, prefs.isQuizPaused("11"));
    }

    // Rule: a quiz played again offline (from the cache, no pause) counts only the new run's answers.
    @Test
    public void replayOfflineCountsOnlyTheNewAnswers() {
        signedIn();
        openCategory("1");
        startFirstQuiz();
        for (int i = 0; i < 4; i++) {
            click(R.id.fixA);
            click(R.id.btnNext);
        }
        app.runUntil(QuizResultActivity.class, 5000);
        app.back();
        app.network(false);
        startFirstQuiz();
        app.run(1000);
        assertEquals("1/4", text(R.id.tvCountHeader));
        assertTrue(question().contains("soul"));
        click(R.id.fixA);
        click(R.id.tv_finish);
        app.runUntil(QuizResultActivity.class, 5000);
        app.run(1000);
        List<String> texts = app.texts();
        assertEquals(texts.toString(), "1", texts.get(texts.indexOf("Attempted Questions") + 1));
        assertEquals("1", texts.get(texts.indexOf("Correct Answers") + 1));
    }

    // Rule: when the time runs out the result opens with the unanswered questions counted.
    @Test
    public void timeOutOpensTheResult() {
        signedIn();
        openCategory("1");
        RecyclerView rows = app.current().findViewById(R.id.recycleview);
        rows.getChildAt(1).findViewById(R.id.btnAction).performClick(); // Parliament's Start
        app.runUntil(QuizActivity.class, 5000);
        assertEquals("1/3", text(R.id.tvCountHeader));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMinutes(2).plusSeconds(2));
        app.runUntil(QuizResultActivity.class, 5000);
        app.run(1000);
        List<String> texts = app.texts();
        assertEquals(texts.toString(), "3", texts.get(texts.indexOf("Unattempted Questions") + 1));
    }

    // Rule: the quiz sets screen shows the Room cache, which the server's list replaces; offline the cache shows.
    @Test
    public void quizSetsCacheIsReplacedByTheServerList() throws Exception {
        SetsDataTest stale = new SetsDataTest();
        stale.setId(99);
        stale.setName("Old Quiz Set");
        db(() -> { database().quizDao().insertAllSets(stale); return null; });
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeQuizActivity.class));
        app.run(1500);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Indian Polity Quiz") && !texts.contains("Old Quiz Set"));
        List<SetsDataTest> cached = db(() -> database().quizDao().getAllSets());
        assertEquals(2, cached.size());
        app.back();
        app.network(false);
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeQuizActivity.class));
        app.run(1000);
        assertTrue(app.texts().contains("General Science Quiz"));
    }

    // Rule: the quiz tab's reply that comes after the home screen was made again (a rotation) leaves the old
    // tab be; the new tab lists the sets.
    @Test
    public void quizSetsReplyAfterRotation() {
        Activity home = app.signIn("9876500002");
        home.findViewById(R.id.four).performClick();
        home.recreate();
        app.run(1500);
        app.tap("Quiz");
        assertTrue(app.texts().contains("Indian Polity Quiz"));
    }

    // Rule: a result with nothing cached says so and closes its progress dialog.
    @Test
    public void resultWithoutDataClosesItsDialog() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), QuizResultActivity.class).putExtra("CatId", "404"));
        app.run(1000);
        assertEquals("Unable to generate the result", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
