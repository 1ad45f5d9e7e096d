/*
 * Runs the app's start-up and account flows under Robolectric, driving screens through AppDriver
 * calls and checking the results in SharedPrefManager, Firestore documents, toasts and recorded
 * events. Each test starts signed out, with Firestore reset and the static admin flag cleared, and
 * the sign-in system properties are cleared after it. Helpers build a signed-in device through the
 * phone verification calls, open drawer items, fill the register form, find the fragment inside
 * the login nav host, and poll for results that arrive later.
 */
package com.braviria.gurukul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.webkit.WebView;
import com.braviria.gurukul.firebasePush.MyFirebaseMessagingService;
import com.braviria.techiapplib.commonActivityBraviRia.FeedbackActivity;
import com.braviria.techiapplib.commonActivityBraviRia.SettingsActivity;
import com.braviria.techiapplib.home.HomeNewActivityLiveClasses;
import com.braviria.techiapplib.introScreen.IntroActivity;
import com.braviria.techiapplib.newOtpLogin.OTPFragment;
import com.braviria.techiapplib.newOtpLogin.UserInfoFragment;
import com.braviria.techiapplib.util.SharedPrefManager;
import com.braviria.techiapplib.util.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Start-up and account jobs J1-J11, each from the screen the user starts on, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The number of the signed-in admin device; j1 expects Utils.isAdmin to be true after
     * launching with it, and j4 and j8 expect it stored and shown.
     */
    private static final String ADMIN = "+919999999999";

    /**
     * Firestore, the Firebase sign-in and Utils.isAdmin live for the whole process, so without
     * this reset one test's documents and sign-in would carry into the next.
     */
    @Before
    public void freshDevice() {
        FirebaseFirestore.resetForTest();
        FirebaseAuth.getInstance().signOut();
        Utils.isAdmin = false;
    }

    /**
     * j6, j7 and the cancelled sign-in test set these properties; clearing them keeps later tests
     * from running with a cancelled or preset sign-in.
     */
    @After
    public void clearSettings() {
        System.clearProperty("gurukul.signin.cancel");
        System.clearProperty("gurukul.signin.name");
    }

    @Test
    public void j1_signedInLaunchStoresTokenOpensHomeAndRegistersANewToken() {
        AppDriver app = new AppDriver();
        signedInDevice(ADMIN, false);
        app.launch();
        assertTrue(app.runUntil(HomeNewActivityLiveClasses.class, 15000) instanceof HomeNewActivityLiveClasses);
        // A second launch on the same device must reach home again, now with the login and token
        // already stored.
        app.relaunch();
        assertTrue(app.runUntil(HomeNewActivityLiveClasses.class, 15000) instanceof HomeNewActivityLiveClasses);
        SharedPrefManager prefs = prefs();
        // getResult throws on an unfinished task, so the token task must be complete here, and the
        // stored device token must equal its token.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), prefs.getFirebaseDeviceToken());
        assertNotNull(prefs.getOfflineHomeBanners());
        assertTrue(Utils.isAdmin);
        // the token made at the first launch reached the messaging service, which registered it
        waitFor(app, prefs::isPushRegistered);
    }

    @Test
    public void j2_firstLaunchOfSignedInUserAsksLanguageAndGoesOn() {
        AppDriver app = new AppDriver();
        // firstTime true leaves the language unset, so launch stops at the language choice.
        signedInDevice(ADMIN, true);
        app.launch();
        // Half a second of looper time lets the choice appear before the tap.
        app.run(500);
        app.tap("हिंदी");
        // Tapping the Hindi label stores the key "hindi".
        assertEquals("hindi", prefs().getLanguage());
        assertTrue(app.runUntil(HomeNewActivityLiveClasses.class, 15000) instanceof HomeNewActivityLiveClasses);
    }

    @Test
    public void j3_introDoneOpensPhoneSignIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.runUntil(IntroActivity.class, 10000);
        app.tap("NEXT");
        app.tap("NEXT");
        app.tap("DONE");
        // Qualified because the unqualified LoginActivity in this package is a different screen,
        // the one j7 expects.
        assertTrue(app.current() instanceof com.braviria.techiapplib.newOtpLogin.LoginActivity);
    }

    @Test
    public void j4_knownUserSignsInWithCodeAndReachesHomeWithAdminItem() {
        AppDriver app = new AppDriver();
        sendCode(app, "9999999999");
        app.type("inputOTPView", PhoneAuthProvider.getLastSentCode());
        app.runUntil(SplashActivity.class, 10000);
        app.run(500);
        app.tap("English");
        Activity home = app.runUntil(HomeNewActivityLiveClasses.class, 15000);
        NavigationView drawer = home.findViewById(com.braviria.techiapplib.R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(com.braviria.techiapplib.R.id.nav_admin).isVisible());
        // The ten digits typed are stored with the +91 prefix, matching ADMIN.
        assertEquals(ADMIN, prefs().getUserMobile());
    }

    @Test
    public void j5_newUserNameIsSavedAndHomeFollows() {
        AppDriver app = new AppDriver();
        sendCode(app, "9888888888");
        app.type("inputOTPView", PhoneAuthProvider.getLastSentCode());
        // An unknown number lands on the name step instead of the splash.
        app.run(1500);
        assertTrue(currentFragment(app) instanceof UserInfoFragment);
        app.type("editTextName", "Asha Rao");
        app.tap("Save");
        app.runUntil(SplashActivity.class, 10000);
        app.run(500);
        app.tap("English");
        assertTrue(app.runUntil(HomeNewActivityLiveClasses.class, 15000) instanceof HomeNewActivityLiveClasses);
        // The profile document is keyed by the number with the +91 prefix.
        DocumentSnapshot profile = fetch("users_info", "+919888888888");
        assertEquals("Asha Rao", profile.getData().get("name"));
        assertEquals("Asha Rao", prefs().getUserName());
    }

    @Test
    public void j6_googleSignInFromTheLoginActionStoresTheLogin() {
        AppDriver app = new AppDriver();
        System.setProperty("gurukul.signin.name", "Meera Iyer");
        Activity login = app.start(new Intent("com.braviria.gurukul.login").putExtra("isFromOtherActivity", true));
        waitFor(app, () -> prefs().isLogin());
        assertEquals("Meera Iyer", prefs().getUserName());
        assertEquals(12, prefs().getSessionId().length());
        // After storing the login, the screen must finish itself.
        assertTrue(login.isFinishing());
    }

    @Test
    public void j7_registerFormGoesToServerThenLogin() {
        AppDriver app = new AppDriver();
        System.setProperty("gurukul.signin.cancel", "true"); // the login screen's own Google sign-in is dismissed
        Activity register = app.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // System.nanoTime makes the email new on each run, so each run registers an address not
        // used before.
        fillRegister(app, "Ravi", "Verma", "ravi" + System.nanoTime() + "@example.com", "secret1", "secret1");
        app.tap("Sign Up");
        // The unqualified LoginActivity and RegisterActivity are the classes in this test's
        // package, not the phone sign-in screen.
        assertTrue(app.runUntil(LoginActivity.class, 8000) instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("Registration successful, please login"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void j8_settingsShowsAccountAndChangesLanguage() {
        AppDriver app = new AppDriver();
        signedInDevice(ADMIN, false);
        drawerItem(app, "Settings");
        assertTrue(app.current() instanceof SettingsActivity);
        // The settings list shows the stored name and the number.
        assertTrue(app.texts().contains("Admin"));
        assertTrue(app.texts().contains(ADMIN));
        app.tap("Select Language");
        app.tap("हिंदी");
        assertEquals("hindi", prefs().getLanguage());
        // A language change sends the user back to home.
        assertTrue(app.runUntil(HomeNewActivityLiveClasses.class, 15000) instanceof HomeNewActivityLiveClasses);
    }

    @Test
    public void j8_settingsRestoredInANewProcessShowsTheAccount() throws Exception {
        signedInDevice(ADMIN, false);
        // setup runs the screen through create, start and resume, so the settings fragment exists
        // before its state is saved.
        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class).setup();
        Bundle saved = new Bundle();
        shown.saveInstanceState(saved).pause().stop().destroy();
        // the process is killed in the background: the screen's static state is gone with it
        java.lang.reflect.Field manager = SettingsActivity.class.getDeclaredField("prefManager");
        manager.setAccessible(true);
        // The field is static, so set(null, null) clears it for every instance, as a new process
        // would start without it.
        manager.set(null, null);
        // setup(saved) rebuilds the screen from the saved bundle; its account_email summary must
        // still show ADMIN, so the screen has to rebuild prefManager itself.
        SettingsActivity restored = Robolectric.buildActivity(SettingsActivity.class).setup(saved).get();
        PreferenceFragment settings = (PreferenceFragment) restored.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(ADMIN, settings.findPreference("account_email").getSummary());
    }

    @Test
    public void j9_aboutShowsTheAboutPage() {
        AppDriver app = new AppDriver();
        drawerItem(app, "About Us");
        Activity about = app.current();
        assertTrue(about instanceof AboutUsActivity);
        // This R is the one in this test's package, unlike the library R used elsewhere.
        WebView page = about.findViewById(R.id.webview_about);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("We welcome you in Exam Nest Family"));
    }

    @Test
    public void j10_signedOutFeedbackIsStored() {
        AppDriver app = new AppDriver();
        // Nobody is signed in here, since freshDevice signed out.
        drawerItem(app, "Feedback");
        Activity feedback = app.current();
        assertTrue(feedback instanceof FeedbackActivity);
        app.tap("Great");
        app.type("etFeedback", "Clear questions");
        app.tap("Send");
        assertTrue(feedback.isFinishing());
        List<DocumentSnapshot> stored = fetchAll("feedback");
        // Exactly one stored entry relies on freshDevice having reset Firestore.
        assertEquals(1, stored.size());
        assertEquals("Clear questions", stored.get(0).getData().get("feedbackComment"));
        // Without a signed-in user, no mobile field is written.
        assertNull(stored.get(0).getData().get("userMobile"));
    }

    @Test
    public void j11_shareAndRateStartTheirIntents() {
        AppDriver app = new AppDriver();
        drawerItem(app, "Share App");
        app.drawer();
        app.tap("Rate Us");
        // Both intents match no screen of the app, so they show up in the event log instead of
        // opening an activity.
        List<String> events = app.events();
        assertTrue(events.contains("intent no app screen handles: action=android.intent.action.SEND, type=text/plain, "
                + "android.intent.extra.TEXT=Download Exam Prep From Playstore: https://play.google.com/store/apps/details?id=com.braviria.gurukul"));
        assertTrue(events.contains("intent no app screen handles: action=android.intent.action.VIEW, data=market://details?id=com.braviria.gurukul"));
    }

    @Test
    public void phoneNumberOfOtherLengthAndWrongCodeAreRefused() {
        AppDriver app = new AppDriver();
        app.launch();
        app.runUntil(IntroActivity.class, 10000);
        app.tap("SKIP");
        app.type("editTextPhone", "999999999");
        app.tap("Send OTP");
        // Nine digits are refused with a toast.
        assertTrue(ShadowToast.showedToast("Please Enter Valid Mobile Number"));
        app.type("editTextPhone", "9999999999");
        app.tap("Send OTP");
        String code = PhoneAuthProvider.getLastSentCode();
        // The wrong code is picked to differ from the sent one: a sent 000000 gets 111111, and any
        // other code gets 000000.
        app.type("inputOTPView", code.equals("000000") ? "111111" : "000000");
        app.run(1000);
        assertTrue(ShadowToast.showedToast("Invalid OTP!"));
        assertTrue(currentFragment(app) instanceof OTPFragment);
        // A refused code leaves the user on the code step and signed out.
        assertFalse(prefs().isLogin());
    }

    @Test
    public void routingByLoginFirstTimeAndStuckOnUserInfo() {
        AppDriver app = new AppDriver();
        // Not first time and not logged in, launch skips the intro and goes to phone sign-in.
        prefs().setisFirstTime(false);
        app.launch();
        assertTrue(app.runUntil(com.braviria.techiapplib.newOtpLogin.LoginActivity.class, 10000)
                instanceof com.braviria.techiapplib.newOtpLogin.LoginActivity);
        // a signed-in user stuck on the name step goes back to it, where a 3-letter name is refused
        signedInDevice("+919777777777", false);
        prefs().setIsStuckOnUserInfo(true);
        app.launch();
        app.run(3000);
        assertTrue(currentFragment(app) instanceof UserInfoFragment);
        app.type("editTextName", "Ram");
        app.tap("Save");
        assertTrue(ShadowToast.showedToast("Invalid Name : Name must be of 4 char"));
        // A refused name leaves the stuck flag set.
        assertTrue(prefs().isStuckOnUserInfo());
    }

    @Test
    public void cancelledGoogleSignInFailsAndFacebookSignsInWhileOtherLinksSayOnlySocial() {
        AppDriver app = new AppDriver();
        System.setProperty("gurukul.signin.cancel", "google");
        app.start(new Intent("com.braviria.gurukul.login").putExtra("isFromOtherActivity", true));
        app.run(1500);
        app.tap("Register");
        app.tap("Forgot password?");
        List<String> events = app.events();
        assertTrue(events.contains("toast: Google Login Failed"));
        // Register and Forgot password each show the social-only toast once, so it appears exactly
        // twice.
        assertEquals(2, java.util.Collections.frequency(events, "toast: Only Google or Facebook login is available"));
        // Facebook sign-in still works while Google is cancelled, and it stores the name Test
        // User.
        app.tap("@imageViewFacebook");
        waitFor(app, () -> prefs().isLogin());
        assertEquals("Test User", prefs().getUserName());
    }

    @Test
    public void feedbackNeedsACardAndTextForAverageOrBad() {
        AppDriver app = new AppDriver();
        app.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        // Send with no card chosen is refused first; Average then needs written text.
        app.tap("Send");
        assertTrue(ShadowToast.showedToast("Please choose a rating"));
        app.tap("Average");
        app.tap("Send");
        assertTrue(ShadowToast.showedToast("Please write your suggestions"));
        // Neither refusal writes a feedback document.
        assertTrue(fetchAll("feedback").isEmpty());
    }

    @Test
    public void registerFormRefusesEmptyFieldsAndUnequalPasswords() {
        AppDriver app = new AppDriver();
        app.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Each form fails one check: an empty last name, then an email whose domain has no dot,
        // then unequal passwords.
        fillRegister(app, "Ravi", "", "ravi@example.com", "secret1", "secret1");
        app.tap("Sign Up");
        assertTrue(ShadowToast.showedToast("Enter Last Name"));
        fillRegister(app, "Ravi", "Verma", "ravi@example", "secret1", "secret1");
        app.tap("Sign Up");
        assertTrue(ShadowToast.showedToast("Invalid Email!"));
        fillRegister(app, "Ravi", "Verma", "ravi@example.com", "secret1", "secret2");
        app.tap("Sign Up");
        assertTrue(ShadowToast.showedToast("Password Not Match"));
        // Every refusal keeps the register screen open.
        assertTrue(app.current() instanceof RegisterActivity);
    }

    /** A device where this number signed in earlier: its Firebase phone user and the stored login. */
    private static void signedInDevice(String mobile, boolean firstTime) {
        // verifyPhoneNumber needs an Activity, so a bare one is built and set up.
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand back the id, since it can capture
        // only effectively final locals.
        String[] verificationId = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, any, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
            }

            @Override
            public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                verificationId[0] = id;
            }
        });
        // Idling the main looper runs onCodeSent before the id is read; without it
        // verificationId[0] would still be null.
        shadowMainLooper().idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], PhoneAuthProvider.getLastSentCode()));
        // Idling again lets the sign-in complete before getCurrentUser is read.
        shadowMainLooper().idle();
        SharedPrefManager prefs = prefs();
        prefs.setUserLoginID(FirebaseAuth.getInstance().getCurrentUser().getUid());
        prefs.setUserMobile(mobile);
        prefs.setUserName("Admin");
        prefs.setIsLogin(true);
        prefs.setisFirstTime(firstTime);
        // First-time devices get no language, so launch shows the language choice as in j2.
        if (!firstTime) prefs.setLanguage("english");
    }

    private static void sendCode(AppDriver app, String number) {
        // Goes from launch through the intro skip to the code step, and asserts that the code
        // screen is shown.
        app.launch();
        app.runUntil(IntroActivity.class, 10000);
        app.tap("SKIP");
        app.type("editTextPhone", number);
        app.tap("Send OTP");
        assertTrue(currentFragment(app) instanceof OTPFragment);
    }

    /** Opens the home screen, then its drawer, and taps this item. */
    private static void drawerItem(AppDriver app, String item) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeNewActivityLiveClasses.class));
        // Gives the home screen 500 ms of looper time before the drawer is opened.
        app.run(500);
        app.drawer();
        app.tap(item);
    }

    private static void fillRegister(AppDriver app, String first, String last, String email, String password, String confirm) {
        app.type("edittextFirstname", first);
        app.type("editTextLastName", last);
        app.type("editTextEmailAddress", email);
        app.type("editTextPassword", password);
        app.type("editTextConfirmPassword", confirm);
    }

    private static androidx.fragment.app.Fragment currentFragment(AppDriver app) {
        // Valid only while the current screen is a FragmentActivity holding the login nav host;
        // the host's first child is the step on screen, and an empty host throws.
        androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentById(com.braviria.techiapplib.R.id.nav_host_fragment_login);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    private static void waitFor(AppDriver app, BooleanSupplier done) {
        // Polls at most 80 times with 100 ms of looper time each, 8 seconds in all, stopping early
        // once done is true, then asserts it.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) app.run(100);
        assertTrue(done.getAsBoolean());
    }

    private static DocumentSnapshot fetch(String collection, String id) {
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        // The success listener fills a one-element array; idling runs it, and null comes back when
        // the get has not succeeded by then.
        FirebaseFirestore.getInstance().collection(collection).document(id).get().addOnSuccessListener(d -> found[0] = d);
        shadowMainLooper().idle();
        return found[0];
    }

    private static List<DocumentSnapshot> fetchAll(String collection) {
        List<DocumentSnapshot> found = new ArrayList<>();
        // Works like fetch for a whole collection; an empty list means nothing is stored or the
        // query had not succeeded by the idle.
        FirebaseFirestore.getInstance().collection(collection).get().addOnSuccessListener(q -> q.forEach(found::add));
        shadowMainLooper().idle();
        return found;
    }

    private static SharedPrefManager prefs() {
        // A new SharedPrefManager on each call, over the Robolectric application.
        return new SharedPrefManager(RuntimeEnvironment.getApplication());
    }
}
