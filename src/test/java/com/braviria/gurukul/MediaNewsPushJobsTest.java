package com.braviria.gurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.braviria.gurukul.firebasePush.MyFirebaseMessagingService;
import com.braviria.techiapplib.HomeOperations;
import com.braviria.techiapplib.currentAffairs.NewsListActivity;
import com.braviria.techiapplib.currentAffairs.WebviewActivity;
import com.braviria.techiapplib.currentAffairs.adapter.NewsListAdapterWordpress;
import com.braviria.techiapplib.home.HomeNewActivity;
import com.braviria.techiapplib.models.WordpressRestAPI.PostData;
import com.braviria.techiapplib.noticeboard.NoticeBoardListActivity;
import com.braviria.techiapplib.quizBraviRia.activity.HomeQuizActivity;
import com.braviria.techiapplib.retrofit.ApiClientGoogleApi;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiClientWp;
import com.braviria.techiapplib.retrofit.ApiClientWpNoticeBoard;
import com.braviria.techiapplib.testBraviRia.activity.CourseActivity;
import com.braviria.techiapplib.thirdPartyCurrentAffairs.FetchCurrentAffairsServiceBackup;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.PushDisplayActivity;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.braviria.techiapplib.videoYoutubeBraviRia.YoutubeVideoActivty;
import com.braviria.techiapplib.wordpressBraviRia.activity.WordpressCatListActivity;
import com.braviria.techiapplib.wordpressBraviRia.activity.WordpressPostDetailActivity;
import com.braviria.techiapplib.wordpressBraviRia.activity.WordpressPostListActivity;
import com.braviria.techiapplib.wordpressBraviRia.activity.WordpressPostListActivityNewUnderDev;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;

/** Jobs J34-J39 (videos, news lists, WordPress posts, web page and background fetch, push, card home)
 *  and the rules they rest on, on the data seeded in stubs/data/server-data.json. */
@RunWith(RobolectricTestRunner.class)
public class MediaNewsPushJobsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    // J34: the card home's Videos card lists the channel, more on scroll, a tap opens the video.
    @Test
    public void videosListMoreOnScrollAndTapOpensVideo() {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, HomeActivty.class));
        Activity videos = app.tap("Videos");
        assertTrue(videos instanceof YoutubeVideoActivty);
        RecyclerView list = videos.findViewById(R.id.video_list);
        assertEquals(50, list.getAdapter().getItemCount());
        scrollToEnd(app, list);
        assertEquals(52, new HashSet<>(titles(list, R.id.tv_title)).size());
        assertEquals(52, list.getAdapter().getItemCount());
        // A tap on a row while the list is laid out anew (as when a page comes) opens nothing.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.run(200);
        list.getChildAt(0).performClick();
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(watch.getDataString(), watch.getDataString().startsWith("vnd.youtube:vid"));
    }

    // J35: current affairs from the card home, then more on scroll and refresh; jobs and GK lists.
    // On a phone-sized screen a page of ten rows is taller than the list, so it can be scrolled.
    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void newsListsShowPagesMoreOnScrollAndRefresh() {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, HomeActivty.class));
        Activity news = app.tap("Current Affairs");
        assertTrue(news instanceof NewsListActivity);
        RecyclerView list = news.findViewById(R.id.lanuage);
        app.run(500);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(app.texts().contains("Cabinet clears 8 high-speed corridors"));
        scrollToEnd(app, list);
        assertEquals(12, new HashSet<>(titles(list, R.id.tvTitile)).size());
        assertEquals(12, list.getAdapter().getItemCount());
        news.findViewById(R.id.iv_refersh).performClick();
        app.run(1000);
        assertEquals(10, list.getAdapter().getItemCount());
        app.back();
        assertTrue(app.tap("Job Alerts") instanceof NewsListActivity);
        app.run(500);
        assertTrue(app.texts().contains("SSC CGL 2024: 17,727 posts"));
        app.back();
        assertTrue(app.tap("General Knowledge") instanceof NewsListActivity);
        app.run(500);
        assertTrue(app.texts().contains("Largest states of India by area"));
    }

    // J36: categories, a category's posts, a post, a favourite shown in the favourites list.
    @Test
    public void wordpressCategoryPostsDetailAndFavourite() {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, WordpressCatListActivity.class).putExtra("CatId", "2"));
        app.run(1000);
        assertTrue(app.texts().containsAll(List.of("History", "Geography")));
        assertFalse(app.texts().contains("Chapters")); // a category the app leaves out by its title
        Activity posts = app.tap("History");
        assertTrue(posts instanceof WordpressPostListActivity);
        app.run(1000);
        RecyclerView list = posts.findViewById(R.id.lanuage);
        assertEquals(List.of("Mughal Emperors in Order", "Harappan Civilisation", "The Revolt of 1857"),
                titles(list, R.id.tvTitile));
        Activity detail = app.tap("Harappan Civilisation");
        assertTrue(detail instanceof WordpressPostDetailActivity);
        WebView page = detail.findViewById(R.id.webview_post);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Town planning, trade and the main sites."));
        detail.findViewById(R.id.iv_fav).performClick();
        new HomeOperations(ctx).openFav();
        Activity favourites = app.run(1000);
        assertTrue(favourites instanceof WordpressPostListActivity);
        assertEquals(List.of("Harappan Civilisation"), titles(favourites.findViewById(R.id.lanuage), R.id.tvTitile));
    }

    // J37: the web page screen and the background current-affairs fetch, started as the system would.
    @Test
    public void webPageScreenAndBackgroundCurrentAffairsFetch() {
        AppDriver app = new AppDriver();
        String url = ApiClientWp.BASE_URL + "/harappan-civilisation/";
        Activity web = app.start(new Intent(ctx, WebviewActivity.class).putExtra("URL", url));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        int[] result = {99};
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                result[0] = resultCode;
            }
        };
        Intent fetch = new Intent(ctx, FetchCurrentAffairsServiceBackup.class)
                .putExtra("com.braviria.techiapplib.RECEIVER", receiver).putExtra("isEnglish", true);
        Robolectric.buildIntentService(FetchCurrentAffairsServiceBackup.class, fetch).create().startCommand(0, 1);
        for (int i = 0; i < 50 && result[0] == 99; i++) app.run(100);
        assertEquals(1, result[0]);
        assertEquals(16, Globals.englishCurrentAffairs.size());
        assertTrue(new File(ctx.getFilesDir(), "currentAffairsJson/english.json").length() > 0);
    }

    // J38: a data message becomes a notification that opens the plain message screen.
    @Test
    public void pushMessageShowsNotificationThatOpensMessage() {
        AppDriver app = new AppDriver();
        Notification n = push(0, "Results declared", "CGL Tier 1 results are out.");
        assertEquals("Results declared", shadowOf(n).getContentTitle());
        Activity screen = app.start(shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(screen instanceof PushDisplayActivity);
        assertTrue(app.texts().containsAll(List.of("Results declared", "CGL Tier 1 results are out.")));
    }

    // J39: the card home shows the banners, registers the push token and routes each card.
    @Test
    public void cardHomeBannersTokenAndCards() {
        AppDriver app = new AppDriver();
        SharedPrefManager prefs = new SharedPrefManager(ctx);
        prefs.setUserLoginID("1");
        prefs.setFirebaseDeviceToken("token-card-home");
        Activity home = app.start(new Intent(ctx, HomeActivty.class));
        app.run(1500);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.home_slider)).getAdapter().getCount());
        assertTrue(prefs.isPushRegistered());
        int[] cards = {R.id.card1_currentAffairs, R.id.card2_jobAlerts, R.id.card3_test, R.id.card4_quiz,
                R.id.card5_videos, R.id.card6_notice, R.id.card7_gk, R.id.card8_about};
        Class<?>[] screens = {NewsListActivity.class, NewsListActivity.class, CourseActivity.class, HomeQuizActivity.class,
                YoutubeVideoActivty.class, NoticeBoardListActivity.class, NewsListActivity.class, AboutUsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    // Paging tokens: the videos tab keeps the next page token, so the second page follows the first
    // once, and a list with no token left asks for nothing more.
    @Test
    public void videosTabFollowsNextPageTokenOnce() {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, HomeNewActivity.class));
        app.run(500);
        Activity home = app.tap("Videos");
        RecyclerView list = home.findViewById(R.id.recycler_view_video);
        assertEquals(50, list.getAdapter().getItemCount());
        scrollToEnd(app, list);
        assertEquals(52, new HashSet<>(titles(list, R.id.tv_title)).size());
        assertEquals(52, list.getAdapter().getItemCount());
        scrollToEnd(app, list);
        assertEquals(52, list.getAdapter().getItemCount());
    }

    // The videos tab: a page that comes after another tab was chosen shows on return to the tab,
    // and one that comes after the screen was left is dropped.
    @Test
    public void videosTabTakesPagesThatComeAfterLeavingIt() throws IOException {
        AppDriver app = new AppDriver();
        Activity home = app.start(new Intent(ctx, HomeNewActivity.class));
        app.run(500);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_nav_home);
        Closeable held = holdReplies(ApiClientGoogleApi.getClient());
        tabs.setSelectedItemId(R.id.five);
        app.run(500);
        tabs.setSelectedItemId(R.id.home1); // before the first page comes
        app.run(500);
        held.close();
        app.run(1500);
        tabs.setSelectedItemId(R.id.five);
        app.run(500);
        RecyclerView list = home.findViewById(R.id.recycler_view_video);
        assertEquals(50, list.getAdapter().getItemCount());
        held = holdReplies(ApiClientGoogleApi.getClient());
        list.scrollBy(0, 1000000);
        home.finish(); // before the next page comes
        app.run(500);
        held.close();
        app.run(1500);
        assertTrue(home.isDestroyed());
    }

    // News rows: a row reused for a post with no image shows no image, and posts with a missing or
    // unreadable date, or after one, are shown.
    @Test
    public void newsRowsDropTheOldImageAndShowPostsWithoutDates() {
        AppDriver app = new AppDriver();
        Activity screen = app.start(new Intent(ctx, PushDisplayActivity.class));
        String image = ApiClientWp.BASE_URL + "/wp-content/uploads/ca-en-01.jpg";
        ArrayList<PostData> posts = new Gson().fromJson("[{date:'2024-08-30T08:00:00',title:{rendered:'A'},"
                + "_embedded:{'wp:featuredmedia':[{source_url:'" + image + "'}]}}, {date:'2024-08-29T08:00:00',title:{rendered:'B'}},"
                + "{title:{rendered:'C'}}, {date:'2024-08-28T08:00:00',title:{rendered:'D'}}, {date:'soon',title:{rendered:'E'}}]",
                new TypeToken<ArrayList<PostData>>() { }.getType());
        NewsListAdapterWordpress adapter = new NewsListAdapterWordpress(posts, null);
        NewsListAdapterWordpress.MyViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
        ImageView picture = row.itemView.findViewById(R.id.imageNews);
        TextView date = row.itemView.findViewById(R.id.tvDate);
        adapter.bindViewHolder(row, 0);
        for (int i = 0; i < 30 && picture.getDrawable() == null; i++) app.run(100);
        assertNotNull(picture.getDrawable());
        adapter.bindViewHolder(row, 1);
        app.run(300);
        assertNull(picture.getDrawable());
        adapter.bindViewHolder(row, 3);
        assertEquals("28 Aug 2024", date.getText().toString());
        assertEquals(View.VISIBLE, date.getVisibility());
        adapter.bindViewHolder(row, 4);
        assertEquals(View.GONE, date.getVisibility());
    }

    // Favourites: a swipe reloads the favourites (there is no category to fetch), on both post
    // list screens; a post screen started without a post closes.
    @Test
    public void favouritesSwipeReloadsThemAndPostScreenWithoutPostCloses() throws ReflectiveOperationException {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, WordpressPostListActivity.class).putExtra("CatId", "31"));
        app.run(1000);
        app.tap("Newton's Laws of Motion").findViewById(R.id.iv_fav).performClick();
        app.back();
        // The listener a pull-down calls when it is let go.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        for (Class<?> screen : List.of(WordpressPostListActivity.class, WordpressPostListActivityNewUnderDev.class)) {
            Activity favourites = app.start(new Intent(ctx, screen).putExtra("isFav", true));
            ((SwipeRefreshLayout.OnRefreshListener) pulled.get(favourites.findViewById(R.id.swipe_refresh_layout))).onRefresh();
            app.run(1000);
            assertEquals(List.of("Newton's Laws of Motion"), titles(favourites.findViewById(R.id.lanuage), R.id.tvTitile));
            assertEquals(favourites, app.start(new Intent(ctx, WordpressPostDetailActivity.class)));
        }
    }

    // Favourites kept: a favourite survives leaving the post, shows a filled star, and can be removed.
    @Test
    public void favouriteIsKeptOnTheDeviceUntilRemoved() {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, WordpressPostListActivity.class).putExtra("CatId", "31"));
        app.run(1000);
        Activity detail = app.tap("Newton's Laws of Motion");
        detail.findViewById(R.id.iv_fav).performClick();
        app.back();
        detail = app.tap("Newton's Laws of Motion");
        assertEquals(R.drawable.ic_star_fill, shadowOf(((ImageView) detail.findViewById(R.id.iv_fav)).getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.iv_fav).performClick();
        app.back();
        Activity favourites = app.start(new Intent(ctx, WordpressPostListActivity.class).putExtra("isFav", true));
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.lanuage)).getAdapter().getItemCount());
    }

    // Option routing: options 1-7 open their screens, anything else the plain message screen.
    @Test
    public void pushOptionsOpenTheirScreens() {
        new AppDriver();
        String[] screens = {PushDisplayActivity.class.getName(), NoticeBoardListActivity.class.getName(),
                NewsListActivity.class.getName(), NewsListActivity.class.getName(), CourseActivity.class.getName(),
                HomeQuizActivity.class.getName(), YoutubeVideoActivty.class.getName(), NewsListActivity.class.getName()};
        int[] newsTypes = {-1, -1, 0, 1, -1, -1, -1, 2};
        for (int option = 0; option < screens.length; option++) {
            Intent opened = shadowOf(push(option, "Option " + option, "message").contentIntent).getSavedIntent();
            assertEquals(screens[option], opened.getComponent().getClassName());
            assertEquals(newsTypes[option], opened.getIntExtra("NewsType", -1));
        }
    }

    // A new token is registered with regDeviceId.php only for a signed-in user.
    @Test
    public void newTokenRegisteredOnlyWhenSignedIn() {
        AppDriver app = new AppDriver();
        SharedPrefManager prefs = new SharedPrefManager(ctx);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-signed-out");
        app.run(800);
        assertFalse(prefs.isPushRegistered());
        prefs.setUserLoginID("1");
        service.onNewToken("token-signed-in");
        app.run(800);
        assertTrue(prefs.isPushRegistered());
    }

    // An empty server list: category 2 has no posts of its own and category 21 no sub-categories;
    // the screens ask once and stop. The notice-board list of the older screen shows each post once.
    @Test
    public void emptyServerListsAreAskedForOnceAndNoticeBoardPostsShowOnce() {
        AppDriver app = new AppDriver();
        app.start(new Intent(ctx, WordpressPostListActivity.class).putExtra("CatId", "2"));
        app.start(new Intent(ctx, WordpressCatListActivity.class).putExtra("CatId", "21"));
        app.start(new Intent(ctx, WordpressPostListActivityNewUnderDev.class).putExtra("CatId", "2"));
        app.run(1000);
        assertNoCallsRunning(ApiClientWp.getClient());
        Activity board = app.start(new Intent(ctx, WordpressPostListActivityNewUnderDev.class)
                .putExtra("CatId", "21").putExtra("IsNoticeBoard", true));
        app.run(1000);
        assertNoCallsRunning(ApiClientWpNoticeBoard.getClient());
        assertEquals(3, ((RecyclerView) board.findViewById(R.id.lanuage)).getAdapter().getItemCount());
    }

    private Notification push(int option, String title, String message) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).getAllNotifications().size();
        RemoteMessage msg = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("data", "{\"title\":\"" + title + "\",\"message\":\"" + message + "\",\"option\":" + option + "}").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(msg);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(before + 1, all.size());
        for (Notification n : all) if (title.equals(shadowOf(n).getContentTitle())) return n;
        throw new AssertionError("no notification " + title);
    }

    private static void scrollToEnd(AppDriver app, RecyclerView list) {
        list.scrollBy(0, 1000000);
        app.run(1500);
    }

    /** The texts of the given view over every row of the list, in row order. */
    private static List<String> titles(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Holds this client's requests until closed: a request to a socket that never answers takes the one slot. */
    private static Closeable holdReplies(Retrofit client) throws IOException {
        okhttp3.Dispatcher dispatcher = ((OkHttpClient) client.callFactory()).dispatcher();
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        dispatcher.setMaxRequests(1);
        ((OkHttpClient) client.callFactory()).newCall(new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort() + "/").build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    }
                });
        return () -> {
            dispatcher.setMaxRequests(64);
            silent.close();
        };
    }

    /** No request of this client is waiting or running, looked at a few times over half a second. */
    private static void assertNoCallsRunning(Retrofit client) {
        okhttp3.Dispatcher dispatcher = ((OkHttpClient) client.callFactory()).dispatcher();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.shadowMainLooper().idle();
            assertEquals(0, dispatcher.runningCallsCount() + dispatcher.queuedCallsCount());
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
