/*
 * Base for the home screen that loads app details, a banner slider and push registration over
 * Retrofit, and leaves the views and About navigation to subclasses. A subclass must call
 * preLayoutSetOnCreate before postLayoutOnCreate, because the first creates the SharedPrefManager,
 * HomeOperations and DatabaseHandler that the second reads. Banners are shown first from JSON
 * cached in SharedPrefManager and then requested again from the server, with the reply going to
 * HomeBannerCallback. App details are requested again on every resume while a network is
 * available.
 */
package com.braviria.techiapplib;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.braviria.techiapplib.models.BannerData;
import com.braviria.techiapplib.models.ReciveBanner;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.DatabaseHandler;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.List;
import java.util.Locale;

public abstract class HomeBaseActivty extends BaseActivity {

    protected HomeOperations homeOperations;
    /**
     * Not assigned here; this field and homeSliderViewPager must be set by the subclass before
     * postLayoutOnCreate, since setupBanners uses both.
     */
    protected TabLayout tabLayoutSilder;
    protected ViewPager homeSliderViewPager;
    protected SharedPrefManager sharedPrefManager;
    DatabaseHandler databaseHandler;

    private void loadAppDetails() {
        // Each request builds a new ApiInterface from ApiClientTest; the package name identifies
        // the app to the server, and AppVersionCheckCallback receives this activity.
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.getAppDetailsFromServer(getPackageName()).enqueue(new AppVersionCheckCallback(this));
    }

    /**
     * load banner image
     */
    private void loadHomeBanners() {
        Gson gson = new Gson();

        // Show the cached banners first, then refresh them from the server
        String homebanners = sharedPrefManager.getOfflineHomeBanners();
        if (homebanners != null) {
            // The cached string is parsed with Gson into ReciveBanner so the slider fills before
            // the network request below is even sent.
            ReciveBanner bannerData = gson.fromJson(homebanners, ReciveBanner.class);
            setupBanners(bannerData.getData());
        }

        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.getBanners(getPackageName()).enqueue(new HomeBannerCallback(this, gson));
    }

    private void initObjects() {
        homeOperations = new HomeOperations(getApplicationContext());
        sharedPrefManager = new SharedPrefManager(getApplicationContext());
        databaseHandler = new DatabaseHandler(getApplicationContext());
    }


    private void registerPushTokenIfNeeded() {
        // Registration runs only while the saved flag says unregistered and a device token is
        // stored; with no token nothing is sent, and the check repeats on the next
        // postLayoutOnCreate.
        if (!sharedPrefManager.isPushRegistered()) {
            String token = sharedPrefManager.getFirebaseDeviceToken();
            if (token != null)
                registerDeviceForPush(token);
        }
    }

    public abstract void MoveToAbout();

    public int dpToPx(int dp) {
        // Scales by the current display density and rounds to the nearest pixel, e.g. 5 dp at
        // density 1.5 is 7.5 and becomes 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void onBackPressed() {
        // Closes every activity of the app and ends the process
        finishAffinity();
        System.exit(0);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {

        super.onResume();

        if (Globals.isNetworkAvailable(getApplicationContext())) {
            loadAppDetails();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    public abstract void initViews();


    public void postLayoutOnCreate() {

        // Banners load only when the subclass has a slider pager; without one, both the cache read
        // and the banner request are skipped.
        if (homeSliderViewPager != null)
            loadHomeBanners();

        registerPushTokenIfNeeded();

    }

    public void preLayoutSetOnCreate() {
        initObjects();
        setLocale();
    }

    void setupBanners(List<BannerData> bannerDataList) {
        // A null or empty list hides the pager and returns before the tab strip or adapter is
        // touched.
        if (bannerDataList == null || bannerDataList.isEmpty()) {
            homeSliderViewPager.setVisibility(View.GONE);
            return;
        }

        // Passing true makes the tab strip rebuild itself whenever the pager's adapter changes,
        // including the adapter set next.
        tabLayoutSilder.setupWithViewPager(homeSliderViewPager, true);
        CustomAdapter adapter = new CustomAdapter(getApplicationContext(), bannerDataList, new HomeBaseActivityItemClickListener(this));
        homeSliderViewPager.setAdapter(adapter);
    }

    private void setLocale() {
        String languageToLoad;
        // Only "hindi", in any letter case, selects "hi"; every other stored value selects "en".
        if (sharedPrefManager.getLanguage().equalsIgnoreCase("hindi"))
            languageToLoad = "hi";
        else
            languageToLoad = "en";

        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the base context's resources in place, so strings loaded after this call use the
        // chosen language.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * Shows Alert Dialog
     *
     * @param message show message string
     */
    final void showUpdateDialog(String message, boolean forceUpdate) {
        AlertDialog.Builder builder;
        // The custom dialog theme is used only on API 21 and above; older versions get the default
        // AlertDialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogPopup);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // With setCancelable(false), back or an outside tap cannot close the dialog, so one of the
        // buttons must be chosen; the negative listener receives forceUpdate and the message.
        builder.setTitle(R.string.update_available)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new RateAppDialogClickListener(this))
                .setNegativeButton(android.R.string.no,
                        new UpdateDialogClickListener(this, forceUpdate, message))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void registerDeviceForPush(String pushToken) {
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.registerDeviceIdForPush(sharedPrefManager.getUserLoginID(), pushToken)
                .enqueue(new PushRegisterCallback(this));
    }

    void loadSetDetails(int setId) {
        // The progress dialog is shown before the request is queued; TestSetsCallback gets this
        // activity for the reply.
        showProgressDialog();
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.getSetDetails(setId).enqueue(new TestSetsCallback(this));
    }


}
