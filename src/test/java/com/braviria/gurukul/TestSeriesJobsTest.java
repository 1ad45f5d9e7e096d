package com.braviria.gurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.braviria.techiapplib.PopupReportActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses;
import com.braviria.techiapplib.models.testModel.QueDataTest;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.testBraviRia.activity.CatActivity;
import com.braviria.techiapplib.testBraviRia.activity.HomeActivityTest;
import com.braviria.techiapplib.testBraviRia.activity.PopupActivityTestDetails;
import com.braviria.techiapplib.testBraviRia.activity.ResultActivity;
import com.braviria.techiapplib.testBraviRia.activity.TestActivity;
import com.braviria.techiapplib.testBraviRia.activity.TestAnswerKey;
import com.braviria.techiapplib.testBraviRia.payment.ChoosePayment;
import com.braviria.techiapplib.testBraviRia.payment.CouponDialog;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.braviria.techiapplib.util.Utils;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test series, J17-J23: courses, sets, tests, the details popup, taking a test, the result and answer
 *  key, error reports, buying a set with a coupon and the admins' PDF export; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        FirebaseFirestore.resetForTest();
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        Utils.isAdmin = false;
    }

    /** Stores the login as phone sign-in does (uid, number, flag), with the language already chosen. */
    private SharedPrefManager signIn(String mobile, String language) {
        SharedPrefManager prefs = new SharedPrefManager(app);
        prefs.setUserLoginID("uid-" + mobile.substring(3));
        prefs.setUserMobile(mobile);
        prefs.setLanguage(language);
        prefs.setIsLogin(true);
        return prefs;
    }

    /** The set's tests screen as a set tap opens it (HomeSetClickListener's extras, seed set data). */
    private Activity openSet(int setId, String price, String paymentMsg) {
        Intent intent = new Intent(app, CatActivity.class).putExtra("SetID", String.valueOf(setId))
                .putExtra("PaymentMsg", paymentMsg).putExtra("PaymentPrice", price);
        driver.start(intent);
        return driver.run(1500);
    }

    /** From a set's tests, the n-th "Take Test" to the test screen. */
    private TestActivity startTest(int setId, String title) {
        openSet(setId, "", "");
        tapButtonOf(title);
        assertTrue(driver.current() instanceof PopupActivityTestDetails);
        driver.run(1000);
        driver.tap("Take test");
        return (TestActivity) driver.runUntil(TestActivity.class, 3000);
    }

    /** Taps the action button on the card of the test with this title. */
    private void tapButtonOf(String title) {
        TextView titleView = find(driver.current().getWindow().getDecorView(), title);
        ((android.view.View) titleView.getParent()).findViewById(R.id.btnAction).performClick();
        driver.run(1500);
    }

    private static TextView find(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String html(Activity a, int id) {
        WebView view = a.findViewById(id);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** A view's text with runs of spaces made one. */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().replaceAll(" +", " ");
    }

    private void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.run(1500);
    }

    private List<String> buttons() {
        List<String> out = new ArrayList<>();
        collectButtons(driver.current().findViewById(R.id.recycleview), out);
        return out;
    }

    private static void collectButtons(android.view.View v, List<String> out) {
        if (v.getId() == R.id.btnAction) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectButtons(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    // J17: tests tab -> courses -> sets of a course -> tests of a set, also after the home screen is made again.
    @Test
    public void j17CoursesSetsAndTests() {
        assertTrue(driver.signIn("9800000017") instanceof HomeNewActivityLiveClasses);
        driver.tap("Tests");
        driver.run(1500);
        driver.start(new Intent(app, HomeNewActivityLiveClasses.class));
        driver.run(1500);
        driver.tap("Tests");
        driver.run(1500);
        driver.tap("SSC Exams");
        assertTrue(driver.runUntil(HomeActivityTest.class, 3000) instanceof HomeActivityTest);
        assertTrue(driver.texts().contains("SSC CGL Free Mock Tests"));
        assertFalse(driver.texts().contains("IBPS PO Prelims Premium"));
        driver.tap("SSC CHSL Premium Test Series");
        assertTrue(driver.runUntil(CatActivity.class, 3000) instanceof CatActivity);
        driver.run(1000);
        assertTrue(driver.texts().containsAll(Arrays.asList("CHSL Free Sample", "CHSL Full Mock 1", "CHSL Full Mock 2")));
        assertEquals(Arrays.asList("Take Test", "Buy All Tests", "Buy All Tests"), buttons());
    }

    // J18: the details popup shows the test's message; Cancel closes it, Take test starts the test.
    @Test
    public void j18TestDetailsPopup() {
        signIn("+919800000018", "english");
        openSet(1, "", "");
        tapButtonOf("CGL Tier-1 Mock 1");
        Activity popup = driver.current();
        assertTrue(popup instanceof PopupActivityTestDetails);
        assertTrue(shadowOf((WebView) popup.findViewById(R.id.webviewPopup)).getLastLoadDataWithBaseURL().data.contains("+2 for a right answer"));
        driver.tap("Cancel");
        assertTrue(popup.isFinishing());
        assertTrue(driver.current() instanceof CatActivity);
        tapButtonOf("CGL Tier-1 Mock 1");
        driver.run(1000);
        driver.tap("Take test");
        assertTrue(driver.runUntil(TestActivity.class, 3000) instanceof TestActivity);
        assertTrue(new SharedPrefManager(app).isTestAttempted("101"));
    }

    // J19: a test in Hindi, switched to English; select, mark, clear, next/previous, grid, timer; submit confirmed.
    @Test
    public void j19TakeTestInHindiAndEnglish() {
        signIn("+919800000019", "hindi");
        TestActivity test = startTest(1, "CGL Tier-1 Mock 2");
        assertTrue(html(test, R.id.webViewQuestion).contains("राष्ट्रगान"));
        assertTrue(driver.texts().contains("See in English"));
        driver.tap("@switch_language");
        assertTrue(html(test, R.id.webViewQuestion).contains("Who wrote the national anthem of India?"));
        driver.tap("B");
        driver.tap("Mark");
        assertEquals("1", ((TextView) test.findViewById(R.id.tvCountAttemptedAndMarked)).getText().toString());
        driver.tap("Next");
        assertTrue(driver.texts().contains("Q. 2"));
        driver.tap("A");
        driver.tap("Clear");
        assertEquals("2", ((TextView) test.findViewById(R.id.tvCountUnattempted)).getText().toString());
        driver.tap("@ivImageExpand");
        driver.tap("3");
        assertTrue(driver.texts().contains("Q. 3"));
        driver.tap("Previous");
        assertTrue(driver.texts().contains("Q. 2"));
        assertTrue(((TextView) test.findViewById(R.id.tv_timer_count)).getText().toString().startsWith("Time Left"));
        driver.tap("Submit");
        confirmDialog();
        assertTrue(driver.runUntil(ResultActivity.class, 2000) instanceof ResultActivity);
    }

    // J20: both sections' test, right/wrong/unanswered: +2 each right, -0.5 each wrong; chart; answer key.
    @Test
    public void j20ResultAndAnswerKey() {
        signIn("+919800000020", "english");
        startTest(1, "CGL Tier-1 Mock 1");
        driver.tap("C");
        driver.tap("Next");
        driver.tap("D");
        driver.tap("Submit");
        confirmDialog();
        Activity result = driver.runUntil(ResultActivity.class, 2000);
        assertEquals("Total Marks : 6.0", text(result, R.id.tvTotalMarks));
        assertEquals("Obtain Marks : 1.5", text(result, R.id.tvMarksObtains));
        assertEquals("Count UnAttempted : 1", text(result, R.id.tvMarksUnAttemtedQue));
        driver.tap("View answer key");
        Activity key = driver.runUntil(TestAnswerKey.class, 2000);
        assertTrue(html(key, R.id.webViewSolution).contains("9 is not a prime number"));
        driver.tap("Next");
        assertTrue(driver.texts().contains("Q. 2"));
    }

    // J21: a report needs a title; with title and comment it is sent for the phone user and the popup closes.
    @Test
    public void j21ReportQuestionError() {
        signIn("+919800000021", "english");
        startTest(1, "CGL Tier-1 Mock 2");
        driver.tap("Report error");
        Activity report = driver.runUntil(PopupReportActivity.class, 2000);
        driver.type("input_comment", "Option B is also right");
        driver.tap("Submit");
        assertFalse(report.isFinishing());
        assertNotNull(((TextView) report.findViewById(R.id.input_title)).getError());
        driver.type("input_title", "Two right answers");
        driver.tap("Submit");
        driver.run(1000);
        assertEquals("Report submitted, thank you", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    // J22: buy a set with a valid coupon: payment choice -> coupon -> coupon marked used -> tests unlocked.
    @Test
    public void j22BuySetWithCoupon() {
        signIn("+919800000022", "english");
        openSet(2, "199", "<p>Unlock for Rs. <braviria-price></p>");
        tapButtonOf("CHSL Full Mock 1");
        Activity pay = driver.current();
        assertTrue(pay instanceof ChoosePayment);
        assertTrue(shadowOf((WebView) pay.findViewById(R.id.webViewPaymentDetails)).getLastLoadDataWithBaseURL().data.contains("Rs. 199"));
        driver.tap("Pay with Paytm");
        assertEquals("Paytm is coming soon", ShadowToast.getTextOfLatestToast());
        driver.tap("Apply coupon code");
        driver.tap("Enter coupon code");
        Activity coupon = driver.runUntil(CouponDialog.class, 2000);
        driver.type("etCouponCode", "SSC-100-007");
        driver.tap("Apply coupon");
        driver.run(2000);
        assertEquals("Coupon Applied SuccessFully", ShadowToast.getTextOfLatestToast());
        assertTrue(coupon.isFinishing());
        assertTrue(driver.current() instanceof CatActivity);
        assertEquals(Arrays.asList("Take Test", "Take Test", "Available Soon"), buttons());
        driver.start(new Intent(app, CouponDialog.class).putExtra("TestSetId", "2"));
        driver.type("etCouponCode", "SSC100007");
        driver.tap("Apply coupon");
        assertEquals("Coupon Code Already Used", ShadowToast.getTextOfLatestToast());
    }

    // J23: the admin's PDF export asks for the storage permission, then writes the questions' PDF.
    @Test
    public void j23AdminPdfExport() {
        assertTrue(driver.signIn("9999999999") instanceof HomeNewActivityLiveClasses);
        assertTrue(Utils.isAdmin);
        TestActivity test = startTest(1, "CGL Tier-1 Mock 2");
        driver.tap("@ivGenPdf");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(test).getLastRequestedPermission().requestedPermissions[0]);
        driver.allow();
        assertEquals("PDF Success", ShadowToast.getTextOfLatestToast());
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "PDFBraviRia").listFiles();
        assertTrue(pdfs != null && pdfs.length == 1 && pdfs[0].getName().startsWith("CGL_Tier-1_Mock_2_"));
    }

    // A user who is not an admin sees no export button.
    @Test
    public void pdfExportHiddenFromOthers() {
        signIn("+919800000023", "english");
        TestActivity test = startTest(1, "CGL Tier-1 Mock 2");
        assertEquals(android.view.View.GONE, test.findViewById(R.id.ivGenPdf).getVisibility());
    }

    // Rule: a signed-out user sees a set's tests and is sent to sign-in by a tap.
    @Test
    public void signedOutUserIsSentToSignIn() {
        openSet(2, "199", "");
        assertEquals(Arrays.asList("Take Test", "Buy All Tests", "Buy All Tests"), buttons());
        TextView titleView = find(driver.current().getWindow().getDecorView(), "CHSL Free Sample");
        ((android.view.View) titleView.getParent()).findViewById(R.id.btnAction).performClick();
        // the sign-in screen opens (its Google account picker follows half a second later)
        assertTrue(driver.run(100) instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("Please log in first"));
    }

    // Rule: the button follows paid (0 free, 1 paid, 2 soon), the set's purchase and the attempted mark.
    @Test
    public void buttonPerPaidPurchasedAttempted() {
        SharedPrefManager prefs = signIn("+919800000024", "english");
        openSet(2, "199", "");
        assertEquals(Arrays.asList("Take Test", "Buy All Tests", "Buy All Tests"), buttons());
        tapButtonOf("CHSL Full Mock 2");
        assertTrue(driver.current() instanceof ChoosePayment);
        openSet(2, "", "");
        tapButtonOf("CHSL Full Mock 1");
        assertEquals("Unable to load the payment details", ShadowToast.getTextOfLatestToast());
        java.util.Map<String, Object> purchase = new java.util.HashMap<>();
        purchase.put("set_id", "2");
        FirebaseFirestore.getInstance().collection("users_info").document("+919800000024").collection("2").add(purchase);
        prefs.setTestAttempted("202");
        openSet(2, "199", "");
        assertEquals(Arrays.asList("Take Test", "Attempted", "Available Soon"), buttons());
    }

    // Rule: only a coupon that its document accepts for this set unlocks it; every other one is refused.
    @Test
    public void couponChecksRefuseBadCoupons() {
        signIn("+919800000025", "english");
        driver.start(new Intent(app, CouponDialog.class).putExtra("TestSetId", "2"));
        String[][] cases = {
            {"SSC-100", "Invalid coupon code"},
            {"SSC-999-999", "Invalid Coupon Code"},
            {"SSC-100-009", "Invalid Coupon Code"},
            {"SSC-100-002", "Coupon Code Already Used"},
            {"IBP-300-001", "Coupon Code Not Valid For This Test"},
            {"LIV-100-001", "Coupon Code Not Valid For This Test"},
        };
        for (String[] c : cases) {
            driver.type("etCouponCode", c[0]);
            driver.tap("Apply coupon");
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(driver.current().isFinishing());
        openSet(2, "199", "");
        assertEquals(Arrays.asList("Take Test", "Buy All Tests", "Buy All Tests"), buttons());
    }

    // Rule: a two-section test files each section's questions under its own id, whatever the reply order.
    @Test
    public void bothSectionsLoaded() {
        signIn("+919800000026", "english");
        TestActivity test = startTest(1, "CGL Tier-1 Mock 1");
        java.util.Map<?, ?> bySection = (java.util.Map<?, ?>) test.getIntent().getSerializableExtra("TestHashMapData");
        assertEquals(3, ((List<?>) bySection.get(1001)).size());
        assertEquals(2, ((List<?>) bySection.get(1002)).size());
    }

    // Rule: marks add each right answer's positive mark and take off each wrong one's negative mark;
    // unreadable marks count +2 and -0.25; unanswered ones count only in the total.
    @Test
    public void marksWithPositiveAndNegativeMarking() {
        ArrayList<QueDataTest> answers = new ArrayList<>();
        String[][] rows = {{"2", "0.5", "1", "1"}, {"2", "0.5", "2", "1"}, {"1", "0.25", "3", "3"}, {"", "", "4", "1"}, {"", "", "2", "0"}};
        for (String[] row : rows) {
            QueDataTest q = new QueDataTest();
            q.setPostiveMark(row[0]);
            q.setNegativeMark(row[1]);
            q.setOption_correct(Integer.parseInt(row[2]));
            q.setSelectedOption(Integer.parseInt(row[3]));
            q.setAttemptedStatus(row[3].equals("0") ? 0 : 1);
            answers.add(q);
        }
        Activity result = driver.start(new Intent(app, ResultActivity.class).putExtra("ResultData", answers));
        assertEquals("Total Marks : 9.0", text(result, R.id.tvTotalMarks));
        assertEquals("Obtain Marks : 2.25", text(result, R.id.tvMarksObtains));
        assertEquals("Count Correct Options : 2", text(result, R.id.tvMarksCorrectQuestions));
        assertEquals("Count InCorrect Options : 2", text(result, R.id.tvIncorrectQuestion));
    }

    // Rule: the tests tab's courses reply that comes after the home screen was made again (a rotation)
    // leaves the old tab be; the new tab shows the courses.
    @Test
    public void coursesReplyAfterRotation() {
        Activity home = driver.signIn("9800000031");
        home.findViewById(R.id.three).performClick();
        home.recreate();
        driver.run(1500);
        driver.tap("Tests");
        assertTrue(driver.texts().contains("SSC Exams"));
    }

    // Rule: when the network fails while the details popup loads, it says so and closes: no empty test starts.
    @Test
    public void detailsPopupClosesWhenOffline() {
        signIn("+919800000028", "english");
        openSet(1, "", "");
        // the device's network going off ends its open connections too
        ((okhttp3.OkHttpClient) ApiClientTest.getClient().callFactory()).connectionPool().evictAll();
        driver.network(false);
        tapButtonOf("CGL Tier-1 Mock 1");
        assertEquals("Unable to load data", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() instanceof CatActivity);
    }

    // Rule: a test screen without questions (no section data) takes taps on an option, Mark, Clear and the
    // language switch without failing.
    @Test
    public void testScreenWithoutQuestionsTakesTaps() {
        signIn("+919800000029", "english");
        driver.start(new Intent(app, TestActivity.class).putExtra("Time", 60000L));
        for (String tap : new String[] {"A", "Mark", "Clear", "@switch_language"}) driver.tap(tap);
        assertTrue(driver.current() instanceof TestActivity);
    }

    // Rule: a closed test's timer stops with it.
    @Test
    public void closedTestStopsItsTimer() {
        signIn("+919800000030", "english");
        TestActivity test = startTest(1, "CGL Tier-1 Mock 2");
        driver.back();
        String left = text(test, R.id.tv_timer_count);
        driver.run(2500);
        assertEquals(left, text(test, R.id.tv_timer_count));
    }

    // Rule: offline, the sets cached by the last online visit show.
    @Test
    public void offlineSetCache() {
        signIn("+919800000027", "english");
        driver.start(new Intent(app, HomeActivityTest.class).putExtra("courseId", "1"));
        driver.run(1500);
        driver.network(false);
        driver.start(new Intent(app, HomeActivityTest.class).putExtra("courseId", "1"));
        driver.run(500);
        assertTrue(driver.texts().containsAll(Arrays.asList("SSC CGL Free Mock Tests", "SSC CHSL Premium Test Series")));
    }
}
