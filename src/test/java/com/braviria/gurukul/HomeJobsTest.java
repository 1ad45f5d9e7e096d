/*
 * Robolectric tests drive the signed-in home screen through an AppDriver, covering its drawer,
 * bottom tabs, banner slider, news list, update prompt, article screen and notice board, and check
 * which activity or child fragment appears and what text it shows. setUp gives each test a fresh
 * driver and clears shared static state, so one test's Firestore document, Room cache or global
 * lists cannot affect the next. Most tests go through home(), which writes the login preferences
 * and only then starts the activity. Update-prompt tests write their Firestore document before the
 * home starts. Room reads and writes go through dao() on a worker thread.
 */
package com.braviria.gurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.braviria.techiapplib.AppDatabase;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.home.HomeFragment;
import com.braviria.techiapplib.home.HomeNewActivity;
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses;
import com.braviria.techiapplib.home.NewsListAdapterWordpress;
import com.braviria.techiapplib.home.fragments.LiveClassSetListFragment;
import com.braviria.techiapplib.home.fragments.NewsFragment;
import com.braviria.techiapplib.home.fragments.NoticeBoardFragment;
import com.braviria.techiapplib.home.fragments.QuizHomeFragment;
import com.braviria.techiapplib.home.fragments.TestHomeFragment;
import com.braviria.techiapplib.models.WordpressRestAPI.PostData;
import com.braviria.techiapplib.noticeboard.NoticeBoardDetailActivity;
import com.braviria.techiapplib.noticeboard.NoticeBoardListActivity;
import com.braviria.techiapplib.noticeboard.ReceiveNoticeBoardModel;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.testBraviRia.activity.CatActivity;
import com.braviria.techiapplib.thirdPartyCurrentAffairs.CurrentAffairDisplayActivity;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.braviria.techiapplib.util.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Home, news and notice board (J12-J16) for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Driver used here to start activities, tap views by their visible text or by an @-prefixed id
     * name, run the clock and return the resulting activity, and list visible texts and recorded
     * events.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Without this reset, the app_update document written by an update test would still exist,
        // and j12, which asserts no prompt, would see one.
        FirebaseFirestore.resetForTest();
        // Dropping the database keeps notices cached by one test out of another test's notice list
        // and Room id assertions.
        AppDatabase.destroyInstance();
        // j12 asserts the admin drawer item is hidden, which relies on this flag being false.
        Utils.isAdmin = false;
        // The push test fills the English list, and later tests must not show its post in their
        // news tab.
        Globals.englishCurrentAffairs = null;
        Globals.hindiCurrentAffairs = null;
    }

    // J12: drawer header, drawer item to a tab, bell on the home tab, no admin item, no update prompt.
    @Test
    public void j12HomeShowsDrawerTabsAndBell() {
        HomeNewActivityLiveClasses home = home("english");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Header view 0 holds the name and mobile number that prefs() stored.
        assertEquals("Asha Rao", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("+919999999999", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvEmail)).getText().toString());
        assertFalse(drawer.getMenu().findItem(R.id.nav_admin).isVisible());
        assertEquals(View.VISIBLE, home.getRelativeLayoutNotification().getVisibility());
        // No app_update document was written, so no AlertDialog may be showing.
        assertNull(updateDialog());
        // Fires the drawer item as if it had been chosen; run(1000) then lets the resulting
        // fragment transaction commit before shown() reads it.
        drawer.getMenu().performIdentifierAction(R.id.nav7_video, 0);
        app.run(1000);
        assertTrue(shown(home) instanceof LiveClassSetListFragment);
    }

    // J13: a banner and a tests-strip item open their test sets, a current-affairs row its article, "more" the news.
    @Test
    public void j13HomeTabRowsOpenTheirScreens() {
        HomeNewActivityLiveClasses home = home("english");
        // The leading @ taps by view id; SetID is compared as a string extra, so "1" rather than
        // 1.
        app.tap("@ivSlider");
        assertEquals("1", app.runUntil(CatActivity.class, 5000).getIntent().getStringExtra("SetID"));
        // Going back to the home makes the tests-strip title tappable for the next step.
        app.back();
        app.tap("SSC CHSL Premium Test Series");
        assertEquals("2", app.runUntil(CatActivity.class, 5000).getIntent().getStringExtra("SetID"));
        app.back();
        RecyclerView rows = home.findViewById(R.id.recyclerViewHome);
        // The current-affairs row sits at adapter position 2 and has to be bound and laid out
        // before its title can be found; run(500) gives layout time to finish.
        rows.scrollToPosition(2);
        app.run(500);
        app.tap("Cabinet approves new scheme for rooftop solar");
        Activity article = app.runUntil(CurrentAffairDisplayActivity.class, 5000);
        assertEquals("Cabinet approves new scheme for rooftop solar", ((TextView) article.findViewById(R.id.tvTitle)).getText().toString());
        app.back();
        // The same position-2 row is still laid out after going back, so its see-more view is
        // clicked directly to switch to the news tab.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSeeMore).performClick();
        app.run(1000);
        assertTrue(shown(home) instanceof NewsFragment);
        // Leaving the home tab hides the bell.
        assertEquals(View.GONE, home.getRelativeLayoutNotification().getVisibility());
    }

    // J14: a newer version in app_info/app_update prompts; Yes opens the store page.
    @Test
    public void j14UpdatePromptYesOpensStore() {
        // The update document must be in place before the home starts, because home() runs the
        // looper only after starting it.
        setUpdate(2, 1);
        home("english");
        AlertDialog prompt = updateDialog();
        assertEquals("Please update the app to get the latest features.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button should launch the store; run(500) lets that intent reach the
        // driver's event log.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(500);
        String events = app.events().toString();
        // Passing the whole event log as the message shows every recorded event if the store URI
        // is missing.
        assertTrue(events, events.contains("data=market://details?id=com.braviria.gurukul"));
    }

    // J15: the news tab lists the first page; a row opens its article.
    @Test
    public void j15NewsTabListsPostsAndOpensArticle() {
        HomeNewActivityLiveClasses home = home("english");
        app.tap("News");
        // 15 is the size of the first page of posts.
        assertEquals(15, ((RecyclerView) home.findViewById(R.id.recycler_view_news)).getAdapter().getItemCount());
        app.tap("ISRO launches navigation satellite NVS-02");
        Activity article = app.runUntil(CurrentAffairDisplayActivity.class, 5000);
        assertEquals("ISRO launches navigation satellite NVS-02", ((TextView) article.findViewById(R.id.tvTitle)).getText().toString());
    }

    // J16: the bell opens the notice board (server list), a notice its detail in English.
    @Test
    public void j16BellOpensNoticeBoardAndDetail() {
        HomeNewActivityLiveClasses home = home("english");
        // The bell is tapped by the count text it shows.
        app.tap("50");
        app.run(1500);
        assertTrue(shown(home) instanceof NoticeBoardFragment);
        assertEquals(View.GONE, home.getRelativeLayoutNotification().getVisibility());
        app.tap("New CHSL mock tests added");
        Activity detail = app.runUntil(NoticeBoardDetailActivity.class, 5000);
        app.run(1000);
        assertEquals("New CHSL mock tests added", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void bottomTabsSwitchScreensAndBellShowsOnlyOnHome() {
        HomeNewActivityLiveClasses home = home("english");
        // tabs and screens are parallel arrays: tab i must show screen i, and Home comes last.
        String[] tabs = {"News", "Tests", "Quiz", "Live", "Home"};
        Class<?>[] screens = {NewsFragment.class, TestHomeFragment.class, QuizHomeFragment.class, LiveClassSetListFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            app.tap(tabs[i]);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
            assertTrue(tabs[i], screens[i].isInstance(shown(home)));
            // The bell is expected only for i == 4: for example, i = 0 (News) expects GONE and i =
            // 4 (Home) expects VISIBLE.
            assertEquals(tabs[i], i == 4 ? View.VISIBLE : View.GONE, home.getRelativeLayoutNotification().getVisibility());
        }
    }

    @Test
    public void forcedUpdateStaysAndOptionalUpdateCloses() {
        // Current and minimum both 2: pressing the negative button must leave the prompt open.
        setUpdate(2, 2);
        home("english");
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(updateDialog());
        // Every dialog is dismissed so that the second home's prompt is the only one showing and
        // updateDialog() cannot return the old one.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        // Current 3 with minimum 2: this time the negative button must close the prompt.
        setUpdate(3, 2);
        home("english");
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(updateDialog());
    }

    @Test
    public void pushHomeNewsTabShowsTheSplashPosts() {
        // prefs() alone is used because this test starts HomeNewActivity rather than going through
        // home().
        prefs("english");
        Globals.englishCurrentAffairs = new ArrayList<>();
        // Gson builds a PostData from WordPress-style JSON whose title and content carry a
        // rendered field.
        PostData post = new Gson().fromJson("{\"title\":{\"rendered\":\"Splash post\"},\"content\":{\"rendered\":\"<p>Body</p>\"},\"date\":\"2024-08-30T08:00:00\"}", PostData.class);
        Globals.englishCurrentAffairs.add(post);
        // This activity takes its news from Globals.englishCurrentAffairs, filled above before the
        // start.
        HomeNewActivity home = (HomeNewActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class));
        app.run(1000);
        app.tap("News");
        assertTrue(shown(home) instanceof NewsFragment);
        assertTrue(app.texts().contains("Splash post"));
    }

    @Test
    public void nextNewsPageFollowsTheFirst() {
        HomeNewActivityLiveClasses home = home("english");
        app.tap("News");
        RecyclerView list = home.findViewById(R.id.recycler_view_news);
        // Scrolling the news list to its end should load the second page.
        app.scroll("recycler_view_news");
        // The first page holds posts 1-15; the next one must bring 16-30, none skipped.
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void noticeCacheIsReplacedByServerListInHindi() throws Exception {
        // With Hindi set, notice titles are matched below in Hindi.
        prefs("hindi");
        // A stale notice with id 99 is cached before the list opens; the server reply must remove
        // it.
        dao(() -> {
            AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).noticeDao().insertAllNotice(notice(99, "Old notice", "पुरानी सूचना"));
            return null;
        });
        app.start(new Intent(RuntimeEnvironment.getApplication(), NoticeBoardListActivity.class));
        app.run(2500);
        // Once the reply is in, the progress dialog must be gone.
        assertFalse(progressShowing());
        List<Integer> ids = new ArrayList<>();
        for (ReceiveNoticeBoardModel n : dao(() -> AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).noticeDao().getAllNotice())) ids.add(n.getId());
        // The server list must replace the cache entirely: ids 1, 2 and 3 in that order, and no
        // 99.
        assertEquals(List.of(1, 2, 3), ids);
        assertFalse(app.texts().contains("पुरानी सूचना"));
        app.tap("एसएससी सीजीएल 2024 परीक्षा तिथियाँ घोषित");
        Activity detail = app.runUntil(NoticeBoardDetailActivity.class, 5000);
        app.run(1000);
        assertEquals("एसएससी सीजीएल 2024 परीक्षा तिथियाँ घोषित", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void offlineNoticeBoardShowsTheCacheWithoutBlocking() throws Exception {
        prefs("english");
        // With the network off and the cache empty, the first start must still close its progress
        // dialog.
        app.network(false);
        app.start(new Intent(RuntimeEnvironment.getApplication(), NoticeBoardListActivity.class));
        app.run(1500);
        assertFalse(progressShowing());
        // After a cached notice is inserted, a second offline start must show it without a
        // blocking dialog.
        dao(() -> {
            AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).noticeDao().insertAllNotice(notice(7, "Cached notice", "संग्रहीत सूचना"));
            return null;
        });
        app.start(new Intent(RuntimeEnvironment.getApplication(), NoticeBoardListActivity.class));
        app.run(1500);
        assertFalse(progressShowing());
        assertTrue(app.texts().contains("Cached notice"));
    }

    // J13: swiping the banners keeps only the pages beside the shown one; binding the slider row again
    // leaves one timer advancing it.
    @Test
    public void bannerSliderKeepsItsPagesAndOneTimer() {
        HomeNewActivityLiveClasses home = home("english");
        ViewPager slider = home.findViewById(R.id.home_slider);
        // Jumping to page 2 and back to 0 without animation should leave only page 0 and its
        // neighbour as children, hence 2.
        slider.setCurrentItem(2, false);
        slider.setCurrentItem(0, false);
        assertEquals(2, slider.getChildCount());
        // java.util.Timer threads without an explicit name are called Timer-N, so this count is
        // taken before the slider row is rebound twice; after the rebinds it must be unchanged.
        long timers = timerThreads();
        RecyclerView rows = home.findViewById(R.id.recyclerViewHome);
        rows.getAdapter().notifyItemChanged(0);
        app.run(500);
        rows.getAdapter().notifyItemChanged(0);
        app.run(500);
        assertEquals(timers, timerThreads());
    }

    // J13: a current-affairs row bound again to a post without an image shows no image.
    @Test
    public void homeNewsRowReboundToPostWithoutImageShowsNone() {
        HomeNewActivityLiveClasses home = home("english");
        ArrayList<PostData> posts = new ArrayList<>();
        // The first post carries an embedded featured image URL; the second has none.
        posts.add(new Gson().fromJson("{\"title\":{\"rendered\":\"With image\"},\"_embedded\":{\"wp:featuredmedia\":[{\"source_url\":\"" + ApiClientTest.imageURLTestAwsPanel + "ca.png\"}]}}", PostData.class));
        posts.add(new Gson().fromJson("{\"title\":{\"rendered\":\"Without image\"}}", PostData.class));
        // The adapter is built directly with a no-op click listener, and a FrameLayout serves as
        // the parent for the row view.
        NewsListAdapterWordpress adapter = new NewsListAdapterWordpress(posts, post -> { });
        NewsListAdapterWordpress.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        ImageView image = row.itemView.findViewById(R.id.imageNews);
        adapter.onBindViewHolder(row, 0);
        // Polls for up to 30 × 100 ms = 3 s for the image to load, stopping as soon as a drawable
        // appears.
        for (int i = 0; i < 30 && image.getDrawable() == null; i++) app.run(100);
        assertNotNull(image.getDrawable());
        // Rebinding the same holder to the post without an image must clear the earlier drawable.
        adapter.onBindViewHolder(row, 1);
        app.run(300);
        assertNull(image.getDrawable());
    }

    // J13/J15: an article opened with its content and no title shows the content.
    @Test
    public void articleWithoutTitleShowsItsContent() {
        prefs("english");
        // Only a CONTENT extra is passed; the screen must still open and render the body.
        app.start(new Intent(RuntimeEnvironment.getApplication(), CurrentAffairDisplayActivity.class).putExtra("CONTENT", "<p>Only the body</p>"));
        app.run(500);
        assertTrue(app.current() instanceof CurrentAffairDisplayActivity);
        // The driver lists web page content with a "[web page]" prefix, as this assertion expects.
        assertTrue(app.texts().contains("[web page] Only the body"));
    }

    // J16: the notice board shows its notices again on return from another tab.
    @Test
    public void noticeBoardShowsAgainAfterAnotherTab() {
        home("english");
        // The bell, News and Home are tapped without waiting in between; the notice board must
        // still list its notices at the end.
        app.tap("50");
        app.tap("News");
        app.tap("Home");
        assertTrue(app.texts().contains("New CHSL mock tests added"));
    }

    // J13/J15/J16: turning the screen while a test set, the notice board or the next news page loads.
    @Test
    public void turningTheScreenWhileLoadingKeepsTheApp() {
        HomeNewActivityLiveClasses home = home("english");
        // The banner is clicked and the activity is recreated before the set opens; run(2000)
        // returns the new instance, so home is reassigned before it is used again.
        home.findViewById(R.id.ivSlider).performClick();
        home.recreate();
        home = (HomeNewActivityLiveClasses) app.run(2000);
        app.tap("@ivSlider");
        assertEquals("1", app.runUntil(CatActivity.class, 5000).getIntent().getStringExtra("SetID"));
        app.back();
        // Same pattern for the notice board: the bell is clicked and the activity is recreated
        // while the list loads.
        home.getRelativeLayoutNotification().performClick();
        home.recreate();
        home = (HomeNewActivityLiveClasses) app.run(2000);
        assertTrue(app.texts().contains("New CHSL mock tests added"));
        app.tap("News");
        RecyclerView list = home.findViewById(R.id.recycler_view_news);
        while (list.canScrollVertically(1)) list.scrollBy(0, 500);
        home.recreate();
        app.run(2000);
        assertTrue(app.current() instanceof HomeNewActivityLiveClasses);
    }

    private static long timerThreads() {
        // Counts only live threads, so timers that have already been cancelled are not counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).count();
    }

    private static void prefs(String language) {
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        // Not first time and logged in, so the app treats the user as signed in with onboarding
        // already done.
        prefs.setisFirstTime(false);
        prefs.setUserMobile("+919999999999");
        prefs.setUserName("Asha Rao");
        prefs.setLanguage(language);
        prefs.setIsLogin(true);
    }

    /** The home as the splash opens it for a signed-in user, once its first replies are in. */
    private HomeNewActivityLiveClasses home(String language) {
        prefs(language);
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeNewActivityLiveClasses.class));
        return (HomeNewActivityLiveClasses) app.run(2500);
    }

    private static Fragment shown(FragmentActivity activity) {
        // frame_home holds a host fragment, and the current tab is the first fragment in its child
        // manager; this throws NullPointerException if frame_home is empty.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_home).getChildFragmentManager().getFragments().get(0);
    }

    private static void setUpdate(int current, int minimum) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("title", "New version available");
        doc.put("msg", "Please update the app to get the latest features.");
        doc.put("current_ver", current);
        doc.put("minimum_ver", minimum);
        // Idling the main looper lets the Firestore write be delivered before the caller starts
        // the home.
        FirebaseFirestore.getInstance().collection("app_info").document("app_update").set(doc);
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog updateDialog() {
        AlertDialog found = null;
        // Keeps the last showing AlertDialog in shown order, or null if none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        return found;
    }

    private static boolean progressShowing() {
        // Only a ProgressDialog that is still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof android.app.ProgressDialog && d.isShowing()) return true;
        return false;
    }

    private static ReceiveNoticeBoardModel notice(int id, String english, String hindi) {
        ReceiveNoticeBoardModel n = new ReceiveNoticeBoardModel();
        n.setId(id);
        n.setTitle_eng(english);
        n.setTitle_hindi(hindi);
        // Each content is its title wrapped in a paragraph tag, and the image URL is empty.
        n.setContent_eng("<p>" + english + "</p>");
        n.setContent_hindi("<p>" + hindi + "</p>");
        n.setNoticeDate("2024-01-01");
        n.setImageUrl("");
        return n;
    }

    /** Room refuses the main thread, as on a device. */
    private static <T> T dao(Callable<T> work) throws Exception {
        // get() blocks until the work finishes and wraps any failure in an ExecutionException,
        // which is why callers declare throws Exception.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
