package com.braviria.gurukul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowWebView;
import stubserver.StubServer;

/** Drives the app as a device and a user would under Robolectric: starts the stub server, launches screens,
 *  runs the services they start, follows the screens they start with the Android lifecycle (the covered screen paused and stopped, the
 *  revealed one restarted and resumed, results handed back), runs the main looper in step with real time,
 *  reads the texts shown, and records what the app shows besides its screens (toasts, intents no app screen
 *  handles, notifications). */
public final class AppDriver {
    /** Where the network goes while it is off: a closed port, so every connection is refused at once. */
    private static final List<Proxy> OFFLINE = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
    private static volatile boolean offline;

    private final List<Screen> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private final NetworkInfo network;
    private Screen requester;
    private Intent pending;
    private int toastsSeen;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen requester;
        final Intent intent;
        final int requestCode;
        boolean resumed = true;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Screen requester, Intent intent, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public AppDriver() {
        StubServer.start();
        offline = false;
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return offline ? OFFLINE : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        network = connectivity().getActiveNetworkInfo();
        // Retrofit runs callbacks on the main thread, as the app expects, only on a VM named Dalvik.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Robolectric doesn't start the manifest's content providers as Android does at process start.
        try {
            for (ProviderInfo p : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app's launcher screen, as tapping its icon does. */
    public Activity launch() {
        return start(new Intent(app, SplashActivity.class));
    }

    /** Signs a user in through the app's own screens (intro, phone, the code it sent, name step if asked,
     *  language) up to home. */
    public Activity signIn(String phone) {
        launch();
        runUntil(com.braviria.techiapplib.introScreen.IntroActivity.class, 10000);
        tap("SKIP");
        type("editTextPhone", phone);
        tap("Send OTP");
        type("inputOTPView", com.google.firebase.auth.PhoneAuthProvider.getLastSentCode());
        run(2000);
        if (texts().contains("Enter your name")) {
            type("editTextName", "Asha Rao");
            tap("Save");
        }
        run(2500);
        if (texts().stream().anyMatch(t -> t.trim().equals("English"))) tap("English");
        return runUntil(com.braviria.techiapplib.home.HomeNewActivityLiveClasses.class, 10000);
    }

    /** Closes every screen, as leaving the app does, and launches it again: preferences, files,
     *  databases, the signed-in user and the stand-ins' data stay, as on a device. */
    public Activity relaunch() {
        for (Screen s : new ArrayList<>(stack)) s.controller.get().finish();
        run(0);
        launch();
        return run(0);
    }

    /** Starts an activity, or a service as the system starts it; an intent that no app component
     *  handles is recorded (see {@link #events()}). */
    public Activity start(Intent intent) {
        return start(intent, null, -1);
    }

    private Activity start(Intent intent, Screen from, int requestCode) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) info = app.getPackageManager().resolveService(intent, 0);
            if (info != null) name = info.activityInfo != null ? info.activityInfo.name : info.serviceInfo.name;
        }
        Class<?> cls;
        try {
            cls = name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) {
            events.add("intent no app screen handles: " + describe(intent));
            if (requestCode >= 0) {
                requester = from;
                pending = intent;
            }
            return current();
        }
        if (Service.class.isAssignableFrom(cls)) {
            Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
            return current();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) s.controller.get().finish();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            boolean above = false;
            for (Screen s : stack) {
                above |= s.controller.get().getClass() == cls;
                if (above) s.controller.get().finish();
            }
        }
        Screen top = top();
        if (top != null && top.resumed) {
            top.controller.pause();
            top.resumed = false;
        }
        stack.add(new Screen(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup(), from, intent, requestCode));
        if (top != null && !top.stopped) {
            top.controller.stop();
            top.stopped = true;
        }
        return current();
    }

    /** Starts a screen or service by its action or class name, with string extras ("true"/"false" as booleans). */
    public Activity start(String actionOrClass, Map<String, String> extras) {
        Intent intent = new Intent(actionOrClass).setPackage(app.getPackageName());
        try {
            intent = new Intent(app, Class.forName(actionOrClass));
        } catch (ClassNotFoundException e) {
            // an action
        }
        for (Map.Entry<String, String> e : extras.entrySet()) {
            if (e.getValue().equals("true") || e.getValue().equals("false")) intent.putExtra(e.getKey(), Boolean.parseBoolean(e.getValue()));
            else intent.putExtra(e.getKey(), e.getValue());
        }
        start(intent);
        return run(1500);
    }

    /** The screen on top: the newest one that has not finished. */
    public Activity current() {
        Screen top = top();
        return top == null ? null : top.controller.get();
    }

    private Screen top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).controller.get().isFinishing()) return stack.get(i);
        }
        return null;
    }

    /** Runs the main looper for about the given real time, keeping its clock in step, opens every screen
     *  the app starts meanwhile and closes every screen that finishes. */
    public Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            // Views that scroll smoothly (a pager's page change) move on when drawn: Robolectric draws nothing.
            if (current() != null) computeScroll(current().getWindow().getDecorView());
            // Robolectric hands the started intents back newest first: start them in the app's order.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                started.add(0, Shadow.<ShadowActivity>extract(new Activity()).getNextStartedActivityForResult());
            }
            Screen from = top();
            for (ShadowActivity.IntentForResult next : started) start(next.intent, from, next.requestCode);
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) start(service);
            closeFinished();
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) events.add("toast: " + toastText(toasts.get(toastsSeen)));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return current();
    }

    private void closeFinished() {
        for (Screen s : new ArrayList<>(stack)) {
            Activity a = s.controller.get();
            if (!a.isFinishing()) continue;
            if (s.resumed) s.controller.pause();
            if (s.requester != null && s.requestCode >= 0 && !s.requester.controller.get().isFinishing()) {
                shadowOf(s.requester.controller.get()).receiveResult(s.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            stack.remove(s);
            reveal();
            if (!s.stopped) s.controller.stop();
            s.controller.destroy();
        }
        reveal();
    }

    private void reveal() {
        Screen top = top();
        if (top == null || top.resumed) return;
        if (top.stopped) top.controller.restart();
        top.controller.resume();
        top.resumed = true;
        top.stopped = false;
    }

    /** Runs until a screen of the given class is on top, for at most the given real time. */
    public Activity runUntil(Class<? extends Activity> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen.isInstance(current()) && System.currentTimeMillis() < end) run(100);
        return current();
    }

    /** What the app showed besides its screens since the last call: toasts and intents no app screen handles. */
    public List<String> events() {
        List<String> out = new ArrayList<>(events);
        events.clear();
        return out;
    }

    /** The texts a user sees on the current screen and its open dialogs, top to bottom, with the text of
     *  each web page shown. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
        return out;
    }

    /** Taps the n-th (from 1) shown view with this text, or with this view id when the text is "@id";
     *  an open dialog's buttons come first, then the dialog, then the screen. Then runs the looper a while. */
    public Activity tap(String text, int nth) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            for (int id : new int[] {android.R.id.button1, android.R.id.button2, android.R.id.button3}) {
                View button = root.findViewById(id);
                if (button != null && root != current().getWindow().getDecorView()) find(button, text, found);
            }
            find(root, text, found);
        }
        if (found.size() < nth) throw new AssertionError("nothing shows \"" + text + "\" (" + nth + ") on " + current().getClass().getName() + ": " + texts());
        View v = found.get(nth - 1);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
        } else {
            v.performClick();
        }
        return run(1500);
    }

    public Activity tap(String text) {
        return tap(text, 1);
    }

    /** Types into the field with this id on the current screen or its open dialog. */
    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
    }

    /** Picks the entry with this text in the spinner with this id. */
    public Activity select(String idName, String text) {
        Spinner spinner = (Spinner) view(idName);
        for (int i = 0; i < spinner.getCount(); i++) {
            View item = spinner.getAdapter().getView(i, null, spinner);
            List<String> shown = new ArrayList<>();
            collectAll(item, shown);
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text) || shown.contains(text)) {
                spinner.setSelection(i);
                return run(1500);
            }
        }
        throw new AssertionError("spinner " + idName + " has no \"" + text + "\"");
    }

    /** Scrolls the list or scroll view with this id to its end, as a user's swipes do: in steps, so its scroll
     *  listeners see each move down. */
    public Activity scroll(String idName) {
        View v = view(idName);
        for (int i = 0; i < 50 && v.canScrollVertically(1); i++) {
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(200);
            else v.scrollBy(0, 200);
            run(50);
        }
        return run(1500);
    }

    /** Opens the navigation drawer of the current screen. */
    public Activity drawer() {
        List<View> drawers = new ArrayList<>();
        findType(current().getWindow().getDecorView(), DrawerLayout.class, drawers);
        ((DrawerLayout) drawers.get(0)).openDrawer(Gravity.START, false);
        return run(1500);
    }

    /** Presses Back: an open dialog takes it first. Then runs the looper a while. */
    public Activity back() {
        Dialog dialog = dialogs().isEmpty() ? null : dialogs().get(0);
        if (dialog != null) dialog.onBackPressed();
        else current().onBackPressed();
        return run(1500);
    }

    /** Answers the pending document request with this file, as the system's picker does. */
    public Activity pick(String path) {
        if (pending == null) throw new AssertionError("no document request is pending");
        Intent data = new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile()));
        shadowOf(requester.controller.get()).receiveResult(pending, Activity.RESULT_OK, data);
        pending = null;
        return run(1500);
    }

    /** Grants the pending permission request, as a user tapping Allow. */
    public Activity allow() {
        Activity a = current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) throw new AssertionError("no permission request is pending");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return run(1500);
    }

    /** Turns the device's network off or on: while off, no connection is made and the device reports no network. */
    public Activity network(boolean on) {
        offline = !on;
        shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
        return run(500);
    }

    /** Hands a data message to the app's messaging service, as the push service does. */
    public Activity push(Map<String, String> data) {
        ResolveInfo info = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        try {
            FirebaseMessagingService service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get();
            long posted = ShadowSystem.currentTimeMillis();
            service.onMessageReceived(new RemoteMessage.Builder("push@gcm.googleapis.com").setData(data).build());
            List<StatusBarNotification> shown = shownNotifications();
            StatusBarNotification last = shown.isEmpty() ? null : shown.get(shown.size() - 1);
            if (last != null && last.getPostTime() >= posted) events.add("notification: " + notifications().get(shown.size() - 1));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return run(1000);
    }

    /** The notifications shown, oldest first, as "title: text". */
    public List<String> notifications() {
        List<String> out = new ArrayList<>();
        for (StatusBarNotification n : shownNotifications()) {
            out.add(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return out;
    }

    /** Taps the newest notification shown; it goes away if the app made it auto-cancel. */
    public Activity tapNotification() {
        List<StatusBarNotification> shown = shownNotifications();
        StatusBarNotification last = shown.get(shown.size() - 1);
        for (Intent intent : shadowOf(last.getNotification().contentIntent).getSavedIntents()) start(intent);
        if ((last.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) notificationManager().cancel(last.getTag(), last.getId());
        return run(1500);
    }

    private List<StatusBarNotification> shownNotifications() {
        List<StatusBarNotification> shown = new ArrayList<>(Arrays.asList(shadowOf(notificationManager()).getActiveNotifications()));
        shown.sort(Comparator.comparingLong(StatusBarNotification::getPostTime));
        return shown;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + idName + " on " + current().getClass().getName());
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(0, d);
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private void find(View v, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE || found.contains(v)) return;
        if (text.startsWith("@") ? v.getId() == app.getResources().getIdentifier(text.substring(1), "id", app.getPackageName())
                : v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void findType(View v, Class<?> type, List<View> found) {
        if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findType(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    private static void collectAll(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) out.add(((TextView) v).getText().toString());
        if (v instanceof WebView) out.add("[web page] " + page((ShadowWebView) Shadow.extract(v)));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The text of the page a web view shows: its loaded data, or the page at its loaded address. */
    private String page(ShadowWebView web) {
        String html;
        if (web.getLastLoadDataWithBaseURL() != null) html = web.getLastLoadDataWithBaseURL().data;
        else if (web.getLastLoadData() != null) html = web.getLastLoadData().data;
        else if (web.getLastLoadedUrl() == null) return "(none)";
        else {
            String url = web.getLastLoadedUrl();
            try (InputStream in = url.startsWith("file:///android_asset/") ? app.getAssets().open(url.substring(22)) : new URL(url).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return url + " (not loaded: " + e + ")";
            }
            html = url + " " + html;
        }
        return Html.fromHtml(html.replaceAll("(?s)<(script|style).*?</\\1>", " "), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
    }

    private static String toastText(Toast toast) {
        try {
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder("action=" + intent.getAction());
        if (intent.getData() != null) out.append(", data=").append(intent.getData());
        if (intent.getType() != null) out.append(", type=").append(intent.getType());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append(", ").append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return out.toString();
    }
}
