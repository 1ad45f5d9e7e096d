package com.braviria.gurukul;

import android.app.Activity;
import com.google.firebase.auth.PhoneAuthProvider;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README: start command): launches the splash, runs the main looper
 *  and prints each screen that shows with its texts, web pages, toasts, notifications and the intents no
 *  app screen handles. Then it takes the user's steps given in -Dlaunch.steps, separated by ';' (see the
 *  README); the screen is printed after each. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        AppDriver app = new AppDriver();
        app.launch();
        app.run(0);
        print(app, "launch");
        app.run(3000);
        print(app, "after 3 s");
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            if (step.isEmpty()) continue;
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("tap:")) {
                boolean nth = arg.matches(".*#\\d+");
                app.tap(nth ? arg.substring(0, arg.lastIndexOf('#')) : arg, nth ? Integer.parseInt(arg.substring(arg.lastIndexOf('#') + 1)) : 1);
            } else if (step.startsWith("type:")) app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("code:")) app.type(arg, PhoneAuthProvider.getLastSentCode());
            else if (step.startsWith("select:")) app.select(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("scroll:")) app.scroll(arg);
            else if (step.startsWith("pick:")) app.pick(arg);
            else if (step.startsWith("start:")) app.start(arg.split("\\|")[0], pairs(arg));
            else if (step.startsWith("push:")) app.push(pairs("|" + arg));
            else if (step.startsWith("network:")) app.network(arg.equals("on"));
            else if (step.startsWith("wait:")) app.run(1000L * Integer.parseInt(arg));
            else if (step.equals("back")) app.back();
            else if (step.equals("drawer")) app.drawer();
            else if (step.equals("allow")) app.allow();
            else if (step.equals("relaunch")) app.relaunch();
            else if (step.equals("notification")) app.tapNotification();
            else throw new IllegalArgumentException("unknown step " + step);
            app.run(500);
            print(app, step);
        }
    }

    /** The "key=value" pairs after the first '|'-separated part. */
    private static Map<String, String> pairs(String arg) {
        Map<String, String> out = new LinkedHashMap<>();
        String[] parts = arg.split("\\|");
        for (int i = 1; i < parts.length; i++) out.put(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
        return out;
    }

    private static void print(AppDriver app, String step) {
        Activity screen = app.current();
        System.out.println("[" + step + "] SCREEN: " + (screen == null ? "none (the app closed)" : screen.getClass().getName()));
        if (screen != null) for (String text : app.texts()) System.out.println("  | " + text.replace('\n', ' '));
        for (String event : app.events()) System.out.println("  * " + event.replace('\n', ' '));
    }
}
