/*
 * Drives the live-class screens under Robolectric through an AppDriver, then checks shown texts,
 * toasts and the Firestore documents the app writes. Before each test, signedInUser resets the
 * Firestore instance and writes a signed-in user to shared preferences. Screens are opened in one
 * of two ways: from the home screen's Live tab, or directly with the set, category, purchase-flag
 * and test-id extras that content builds. The waitFor and waitForRow helpers poll in 100 ms steps
 * against a four-second wall-clock deadline. Purchases are read back from the user's coupon_course
 * collection under users_info, keyed by the mobile number.
 */
package com.braviria.gurukul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.course.CouponDialogCourse;
import com.braviria.techiapplib.course.PDFViewActivity;
import com.braviria.techiapplib.course.user_home.LiveClassCatActivity;
import com.braviria.techiapplib.course.user_home.LiveClassContentActivity;
import com.braviria.techiapplib.course.user_home.PDFListFragment;
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivity;
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses;
import com.braviria.techiapplib.home.fragments.LiveClassSetListFragment;
import com.braviria.techiapplib.models.VideoCommentsModel;
import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.instamojo.android.Instamojo;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Live classes, J27-J30: sets, categories and content tabs, PDFs, videos with comments, buying a set. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassJobsTest {
    /**
     * The users_info document id under which purchases are written and read back; it must equal
     * the mobile saved in prefs in signedInUser.
     */
    private static final String MOBILE = "+919800000011";
    private AppDriver app;

    @Before
    public void signedInUser() {
        // Reset comes before the driver and prefs are set up, so each test starts without
        // documents written by an earlier test.
        FirebaseFirestore.resetForTest();
        app = new AppDriver();
        // What phone sign-in and the name step store.
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        prefs.setUserLoginID("uid-live");
        // Same value as MOBILE, so the purchase path the app writes to matches the one purchases()
        // and storedPurchaseShowsEnrolledAndOpensPaidContent use.
        prefs.setUserMobile(MOBILE);
        prefs.setUserName("Asha Rao");
        prefs.setLanguage("english");
        prefs.setIsLogin(true);
    }

    @Test
    public void j27LiveTabShowsSetsThenCategoriesThenContentTabs() {
        openLiveTab();
        // One free set and one priced set with two prices and a Buy button; containsAll ignores
        // the order of the texts.
        assertTrue(app.texts().containsAll(List.of("General Studies Live", "Free", "SSC Complete Course", "999₹", "499₹", "Buy")));
        app.tap("General Studies Live");
        assertTrue(app.runUntil(LiveClassCatActivity.class, 3000) instanceof LiveClassCatActivity);
        // Categories arrive after the screen starts, so the test polls for the row instead of
        // tapping at once.
        waitFor("History Practice Tests");
        app.tap("History Practice Tests");
        assertTrue(app.runUntil(LiveClassContentActivity.class, 3000) instanceof LiveClassContentActivity);
        // The Test tab comes first and lists the tests of the linked test series.
        waitFor("CGL Tier-1 Mock 1");
        assertTrue(app.texts().containsAll(List.of("Test", "Videos", "PDF")));
        tab("Videos");
        // waitForRow searches the visible view tree of the current window rather than app.texts().
        waitForRow("History Revision Live");
    }

    @Test
    public void j28FreePdfDownloadsOverHttpAndOpensInTheViewer() throws Exception {
        openContent("SET_1", "CAT_1", false, 0);
        tab("PDF");
        waitForRow("Vedic Age Notes");
        app.tap("Ancient India Notes");
        Activity viewer = app.runUntil(PDFViewActivity.class, 5000);
        assertTrue(viewer instanceof PDFViewActivity);
        // The viewer gets the local file path in the PDF_PATH extra, and that file must match the
        // served PDF byte for byte.
        File pdf = new File(viewer.getIntent().getStringExtra("PDF_PATH"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/storage/ancient-india-notes.pdf")), Files.readAllBytes(pdf.toPath()));
        app.back();
        assertTrue(app.current() instanceof LiveClassContentActivity);
        // Tapped again, the device copy opens without a new download.
        Files.write(pdf.toPath(), "%PDF device copy".getBytes("ISO-8859-1"));
        app.tap("Ancient India Notes");
        viewer = app.runUntil(PDFViewActivity.class, 5000);
        // Canonical paths are compared so that a relative or differently written path to the same
        // file still matches.
        assertEquals(pdf.getCanonicalPath(), new File(viewer.getIntent().getStringExtra("PDF_PATH")).getCanonicalPath());
        assertEquals("%PDF device copy", new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1"));
    }

    @Test
    public void j29VideoShowsLiveCommentsAndAddsTheUsersComment() {
        openContent("SET_1", "CAT_1", false, 0);
        waitFor("The Vedic Age");
        app.tap("The Vedic Age");
        assertTrue(app.runUntil(YoutubePlayerActivity.class, 3000) instanceof YoutubePlayerActivity);
        // Types into the comment field; the new comment must then appear in the list and the exact
        // toast wording must show.
        app.type("inputComment", "Clear explanation of the Vedic period");
        app.tap("Submit");
        waitFor("Clear explanation of the Vedic period");
        assertEquals("Your Commented Successfully", ShadowToast.getTextOfLatestToast());
        // The commenter's name shown beside the comment comes from the name saved in prefs.
        assertTrue(app.texts().contains("Asha Rao"));
    }

    @Test
    public void j30BuyingASetStaysUnpaidAndStoresNothing() {
        openLiveTab();
        app.tap("Buy");
        assertTrue(app.runUntil(PaymentGatwayActivty.class, 3000) instanceof PaymentGatwayActivty);
        // No completed payment was queued, unlike purchaseIsStoredOnlyOnACompletedPayment, so
        // confirming ends as a user cancellation.
        app.tap("Ok");
        app.run(2000);
        assertTrue(app.events().contains("toast: Payment cancelled by user"));
        assertFalse(app.current() instanceof PaymentGatwayActivty);
        // A cancelled payment must leave coupon_course empty.
        assertTrue(purchases().isEmpty());
    }

    @Test
    public void paidContentIsRefusedWithoutEnrolment() {
        // SET_2 is a paid set; the extra says not purchased and no purchase document exists.
        openContent("SET_2", "CAT_3", false, 0);
        waitFor("Percentages in 20 minutes");
        app.tap("Percentages in 20 minutes");
        assertEquals("You Need To Enroll To This Course", ShadowToast.getTextOfLatestToast());
        tab("PDF");
        waitForRow("Percentages Notes");
        app.tap("Percentages Notes");
        assertEquals("You Need To Enroll To This Course", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof LiveClassContentActivity);
        // Free content of the same paid set opens.
        app.tap("Percentages Sample Sheet");
        assertTrue(app.runUntil(PDFViewActivity.class, 5000) instanceof PDFViewActivity);
    }

    @Test
    public void storedPurchaseShowsEnrolledAndOpensPaidContent() {
        // Writing the purchase document for SET_2 before opening the tab makes the list show
        // Enrolled in place of Buy.
        FirebaseFirestore.getInstance().collection("users_info").document(MOBILE).collection("coupon_course")
                .document("SET_2").set(new CouponInfo("LIV100001", "01-12-2026 10:00:00", "SET_2"));
        openLiveTab();
        waitFor("Enrolled");
        assertFalse(app.texts().contains("Buy"));
        app.tap("SSC Complete Course");
        waitFor("Percentages");
        app.tap("Percentages");
        waitFor("Percentages in 20 minutes");
        app.tap("Percentages in 20 minutes");
        // The paid video now opens, reached by taps from the list rather than through the
        // IS_PURCHASED extra.
        assertTrue(app.runUntil(YoutubePlayerActivity.class, 3000) instanceof YoutubePlayerActivity);
    }

    @Test
    public void testTabShowsOnlyForACategoryLinkedToATestSeries() {
        openContent("SET_1", "CAT_1", false, 0);
        waitFor("Indus Valley Civilisation");
        // The Test tab is absent for CAT_1 with test id 0. The check runs after the first row has
        // loaded, so the tabs are already set.
        assertFalse(app.texts().contains("Test"));
        openContent("SET_1", "CAT_2", false, 1);
        waitFor("Test");
        // Checks that the three titles are adjacent in text order with Test first: if Test is at
        // index k, then texts k to k+2 must be Test, Videos, PDF.
        assertEquals(List.of("Test", "Videos", "PDF"), app.texts().subList(app.texts().indexOf("Test"), app.texts().indexOf("Test") + 3));
    }

    @Test
    public void testTabKeepsItsGridSpacingWhenShownAgain() {
        openContent("SET_1", "CAT_2", false, 1);
        waitFor("CGL Tier-1 Mock 1");
        tab("Videos");
        tab("Test");
        RecyclerView grid = app.current().findViewById(R.id.recyclerViewTest);
        // Returning to the Test tab must not add the grid's spacing decoration again; a count of 2
        // would mean it was added on each showing.
        assertEquals(1, grid.getItemDecorationCount());
    }

    @Test
    public void contentScreenWithoutItsIdsClosesWithAMessage() {
        // No SET_ID or CAT_ID extras are given, so the screen must show a toast and close.
        app.start(new Intent(RuntimeEnvironment.getApplication(), LiveClassContentActivity.class));
        app.run(1000);
        assertTrue(app.events().contains("toast: Unable to get Data"));
        assertFalse(app.current() instanceof LiveClassContentActivity);
    }

    @Test
    public void commentsOfOneDayStayNewestFirstAfterNoon() {
        TimeZone zone = TimeZone.getDefault();
        // the device's clock shows an afternoon hour
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - LocalTime.now(ZoneOffset.UTC).getHour())));
        try {
            // A comment dated today at 11:00 in the app's dd/MMM/yyyy HH:mm form. With an
            // afternoon clock, the comment added next is later on the same day.
            String morning = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MMM/yyyy")) + " 11:00";
            FirebaseFirestore.getInstance().collection("comments").document("aqz-KE-bpKQ").collection("video_comments").document()
                    .set(new VideoCommentsModel("uid-2", "+919800000012", "Ravi", "Posted this morning", morning, true));
            app.start(new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class).putExtra("VIDEO_ID", "aqz-KE-bpKQ"));
            waitFor("Posted this morning");
            app.type("inputComment", "Posted after lunch");
            app.tap("Submit");
            waitFor("Posted after lunch");
            List<String> texts = app.texts();
            // Newest first means the new comment comes before the morning one; the full text list
            // is the failure message.
            assertTrue(texts.toString(), texts.indexOf("Posted after lunch") < texts.indexOf("Posted this morning"));
        } finally {
            // Restores the default zone so later tests see the real device zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void leavingScreensBeforeTheirAnswersArriveCrashesNothing() {
        // the Test tab, opened offline, asks again when shown again online, and is swiped away before the answer
        app.network(false);
        openContent("SET_1", "CAT_2", false, 1);
        app.run(1000);
        app.network(true);
        ViewPager pager = app.current().findViewById(R.id.viewPagerLiveClass);
        // CAT_2's pages are Test, Videos and PDF. Moving to PDF, back to Test (which asks again,
        // now online) and to PDF again leaves the Test page's request unanswered. Passing false
        // skips the scroll animation.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(2, false);
        app.run(1500);
        // a PDF tapped, and the screen left before its download completes
        ActivityController<LiveClassContentActivity> pdfs = Robolectric.buildActivity(LiveClassContentActivity.class, content("SET_1", "CAT_1", false, 0)).setup();
        ((ViewPager) pdfs.get().findViewById(R.id.viewPagerLiveClass)).setCurrentItem(1, false);
        // Waits at most 40 steps of 100 ms for the PDF row to become visible.
        for (int i = 0; i < 40 && !shows(pdfs.get().getWindow().getDecorView(), "Ancient India Notes"); i++) app.run(100);
        RecyclerView rows = find(pdfs.get().getSupportFragmentManager(), PDFListFragment.class).requireView().findViewById(R.id.recycler_view_pdf_set);
        // Clicks the first row of the list directly, bypassing text lookup.
        rows.getChildAt(0).performClick();
        // The condition is already true, so the screen is destroyed right after the click, before
        // the download can finish.
        leaveWhen(pdfs, () -> true);
        // the live tab, left before its sets and the user's purchases arrive
        ActivityController<HomeNewActivityLiveClasses> home = Robolectric.buildActivity(HomeNewActivityLiveClasses.class).setup();
        app.run(500);
        ((BottomNavigationView) home.get().findViewById(R.id.bottom_nav_home)).setSelectedItemId(R.id.five);
        // The screen is left as soon as the live-set fragment is resumed, before its sets and
        // purchases arrive.
        leaveWhen(home, () -> find(home.get().getSupportFragmentManager(), LiveClassSetListFragment.class) != null
                && find(home.get().getSupportFragmentManager(), LiveClassSetListFragment.class).isResumed());
    }

    /** Runs the app's queued work one piece at a time until it is ready, then closes the screen (Back) and lets the answers arrive. */
    private void leaveWhen(ActivityController<? extends FragmentActivity> screen, BooleanSupplier ready) {
        // Running one task at a time stops at the first moment ready holds; idling the whole queue
        // could deliver the answers before the screen is left. The loop is capped at 500 tasks.
        for (int i = 0; i < 500 && !ready.getAsBoolean(); i++) shadowMainLooper().runOneTask();
        assertTrue(ready.getAsBoolean());
        // The lifecycle steps follow Android order; the run that follows delivers late answers to
        // the destroyed screen, and the test passes if nothing throws.
        screen.pause().stop().destroy();
        app.run(1500);
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            // Searches depth first through child fragment managers and returns the first match in
            // fragment order, or null if there is none.
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void purchaseIsStoredOnlyOnACompletedPayment() {
        // Queues a completed payment result, so the next checkout succeeds.
        Instamojo.completeNextPaymentForTest("TXN-1", "PAY-1", "Credit");
        openLiveTab();
        app.tap("Buy");
        app.runUntil(PaymentGatwayActivty.class, 3000);
        app.tap("Ok");
        app.run(2000);
        List<CouponInfo> stored = purchases();
        assertEquals(1, stored.size());
        assertEquals("SET_2", stored.get(0).getSet_id());
        // The stored coupon code field carries the payment details, including the payment id.
        assertTrue(stored.get(0).getCouponCode().contains("Payment ID:PAY-1"));
        assertFalse(app.current() instanceof PaymentGatwayActivty);
    }

    @Test
    public void courseCouponIsCheckedThenApplied() throws Exception {
        // The coupon document persists on the server for the whole run, so its used flag is
        // cleared first.
        markCouponUnused("LIV100001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDialogCourse.class).putExtra("CourseId", "SET_2");
        app.start(intent);
        // This code gets the app's invalid_coupon string resource, while the next two get the
        // literal Invalid Coupon Code.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.braviria.techiapplib.R.string.invalid_coupon), apply("LIV-100"));
        assertEquals("Invalid Coupon Code", apply("XYZ-999-999"));
        assertEquals("Invalid Coupon Code", apply("SSC-100-009"));
        // A test-series coupon (numeric set id) is for another set.
        assertEquals("Coupon Code Not Valid For This Test", apply("SSC-100-001"));
        assertTrue(purchases().isEmpty());
        assertEquals("Coupon Applied SuccessFully", apply("LIV-100-001"));
        // The applied code is stored without dashes: LIV-100-001 becomes LIV100001.
        assertEquals("LIV100001", purchases().get(0).getCouponCode());
        assertTrue(app.current() == null || !(app.current() instanceof CouponDialogCourse));
        app.start(intent);
        // Reopening the dialog and reapplying the same code is now refused because the code is
        // marked used.
        assertEquals("Coupon Code Already Used", apply("LIV-100-001"));
    }

    private String apply(String code) {
        app.type("etCouponCode", code);
        app.tap("Apply coupon");
        // Gives the check and any write 1.5 s of run time before the latest toast is read.
        app.run(1500);
        return ShadowToast.getTextOfLatestToast();
    }

    private void openLiveTab() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeNewActivityLiveClasses.class));
        // Lets the home screen settle before its Live item is tapped.
        app.run(500);
        app.tap("Live");
        // The priced set's title showing means the sets have loaded.
        waitFor("SSC Complete Course");
    }

    private void openContent(String set, String cat, boolean purchased, int testId) {
        app.start(content(set, cat, purchased, testId));
    }

    private static Intent content(String set, String cat, boolean purchased, int testId) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveClassContentActivity.class)
                .putExtra("SET_ID", set).putExtra("CAT_ID", cat).putExtra("IS_PURCHASED", purchased).putExtra("TEST_ID", testId);
    }

    /** Taps a content tab; the pager's page changes at once (its scroll animation needs drawing, which Robolectric doesn't do). */
    private void tab(String title) {
        app.tap(title);
        ViewPager pager = app.current().findViewById(com.braviria.techiapplib.R.id.viewPagerLiveClass);
        // Confirms the tap really moved the pager to the page with that title.
        assertEquals(title, pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    private void waitForRow(String text) {
        // The deadline is wall-clock time, while each app.run advances the looper by 100 ms.
        long end = System.currentTimeMillis() + 4000;
        while (!shows(app.current().getWindow().getDecorView(), text) && System.currentTimeMillis() < end) app.run(100);
        assertTrue("no row \"" + text + "\"", shows(app.current().getWindow().getDecorView(), text));
    }

    private static boolean shows(View v, String text) {
        // An invisible view hides its whole subtree, so hidden rows never match.
        if (v.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares the displayed CharSequence, including styled text, against the
        // wanted string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void waitFor(String text) {
        long end = System.currentTimeMillis() + 4000;
        while (!app.texts().contains(text) && System.currentTimeMillis() < end) app.run(100);
        assertTrue("\"" + text + "\" not shown: " + app.texts(), app.texts().contains(text));
    }

    private List<CouponInfo> purchases() {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("users_info").document(MOBILE).collection("coupon_course").get();
        // The query's Task completes only once the looper runs, so getResult would fail if called
        // without this run.
        app.run(100);
        return task.getResult().toObjects(CouponInfo.class);
    }

    /** The coupon documents live in the stub server for the whole run; a test sets the state it needs. */
    private static void markCouponUnused(String code) throws Exception {
        // The returned server base is joined directly with the document path. updateMask limits
        // the PATCH to the used field, leaving the coupon's other fields as they are.
        String url = StubServer.start() + "v1/projects/p/databases/(default)/documents/coupon_code_test/" + code + "?updateMask.fieldPaths=used";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"fields\":{\"used\":{\"booleanValue\":false}}}");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).patch(body).build()).execute()) {
            // Any status other than 200 fails the test before any coupon is applied.
            assertEquals(200, response.code());
        }
    }
}
