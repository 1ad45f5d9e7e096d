/*
 * Builds and starts intents for the app's screens and for rating, sharing and opening a web page,
 * all from the Context it is given. Every intent carries FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when an activity is started from a non-activity context such as the application context
 * HomeBaseActivty passes in. The get…Intent methods only build intents, and the matching open…
 * methods start them, so callers can use either. The YouTube key and channel id are read from
 * resources and cached in static fields shared by all instances.
 */
package com.braviria.techiapplib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.braviria.techiapplib.commonActivityBraviRia.FeedbackActivity;
import com.braviria.techiapplib.commonActivityBraviRia.SettingsActivity;
import com.braviria.techiapplib.currentAffairs.NewsListActivity;
import com.braviria.techiapplib.noticeboard.NoticeBoardListActivity;
import com.braviria.techiapplib.quizBraviRia.activity.HomeQuizActivity;
import com.braviria.techiapplib.testBraviRia.activity.CourseActivity;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.braviria.techiapplib.videoYoutubeBraviRia.YoutubeVideoActivty;
import com.braviria.techiapplib.wordpressBraviRia.activity.WordpressPostListActivity;

public class HomeOperations {

    private Context context;
    private SharedPrefManager sharedPrefManager;
    /**
     * Static, so after one successful read every instance reuses these values instead of reading
     * resources again.
     */
    private static String youtubeApiKey = null;
    private static String youtubeChannelId = null;
    private String packageName;

    public HomeOperations(Context context) {
        // On a new instance each field is still null, so every branch runs: the context is stored,
        // a SharedPrefManager is built on it and the package name is read from it.
        if (this.context == null) {
            this.context = context;
        }
        if (sharedPrefManager == null) {
            sharedPrefManager = new SharedPrefManager(this.context);
        }
        if (packageName == null) {
            packageName = this.context.getPackageName();
        }
    }

    public Intent getCurrentAffairsIntent() {
        Intent intent = new Intent(context, NewsListActivity.class);
        // NewsListActivity serves three entries that differ only in this extra: 0 here, 1 for job
        // alerts and 2 for GK.
        intent.putExtra("NewsType", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;

    }

    public Intent getGKIntent() {

        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("NewsType", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Intent getJobAlertIntent() {

        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("NewsType", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Intent getNoticeBoardIntent() {
        Intent intent = new Intent(context, NoticeBoardListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Intent getQuizIntent() {

        Intent intent = new Intent(context, HomeQuizActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Intent getTestIntent() {

        Intent intent = new Intent(context, CourseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Intent getVideoIntent() {

        // Resources are read again while either cached value is null; once both are set, they are
        // kept for the life of the process.
        if (youtubeApiKey == null || youtubeChannelId == null) {
            youtubeApiKey = context.getResources().getString(R.string.youtubeApiKey);
            youtubeChannelId = context.getResources().getString(R.string.youtubeChannelId);
        }

        // No intent when the YouTube key or channel is not configured
        if (youtubeApiKey.length() > 0 && youtubeChannelId.length() > 0) {
            Intent intent = new Intent(context, YoutubeVideoActivty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Youtube_APIKey", youtubeApiKey);
            intent.putExtra("Youtube_ChannelId", youtubeChannelId);
            return intent;
        } else
            return null;
    }

    public void openCurrentAffairs() {
        context.startActivity(getCurrentAffairsIntent());
    }

    public void openFav() {
        Intent intent = new Intent(context, WordpressPostListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFav", true);
        context.startActivity(intent);
    }

    public void openFeedback() {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openGK() {
        context.startActivity(getGKIntent());
    }

    public void openJobAlerts() {
        context.startActivity(getJobAlertIntent());
    }

    public void openNoticeBoard() {
        Intent myIntent = getNoticeBoardIntent();
        if (myIntent != null)
            context.startActivity(myIntent);
        else
            Toast.makeText(context, "Unable To Find Notice Board Id , Please Ask Dev To Check Resource", Toast.LENGTH_SHORT).show();
    }

    public void openQuiz() {
        context.startActivity(getQuizIntent());
    }

    public void openSetting() {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openBraviRiaURL() {
        String url = "http://www.appvendor.example";
        // The fixed web address opens in whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openTest() {
        context.startActivity(getTestIntent());
    }

    public void openYoutubeVideos() {
        Intent intent = getVideoIntent();
        // There are three outcomes: no configured channel gives one toast, no network gives
        // another, and only with both present does the video screen open.
        if (intent == null)
            Toast.makeText(context, R.string.no_youtube_channel, Toast.LENGTH_SHORT).show();
        else if (Globals.isNetworkAvailable(context))
            context.startActivity(intent);
        else
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();

    }

    public void rateApp() {
        // The market: scheme targets an installed store app, and the flags open it in a separate
        // task that is not kept in history once the user leaves it.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No Play Store app: open the store page in a browser
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The shared text is the app name from resources followed by a store link built from the
        // package name, sent as text/plain so any sharing target can accept it.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download " + context.getResources().getString(R.string.app_name)
                + " From Playstore: https://play.google.com/store/apps/details?id=" + packageName);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }


}
