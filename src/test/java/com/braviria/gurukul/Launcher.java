package com.braviria.gurukul;

import android.app.Activity;
import com.google.firebase.auth.PhoneAuthProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README: start command): launches the splash, runs the main looper
 *  and prints each screen that shows with its texts. Then it takes the user's steps given in -Dlaunch.steps,
 *  separated by ';': "tap:<text>", "type:<view id>=<text>", "code:<view id>" (types the code last sent by
 *  SMS), "back", "wait:<seconds>"; the screen is printed after each step. */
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
            if (step.startsWith("tap:")) app.tap(arg);
            else if (step.startsWith("type:")) app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("code:")) app.type(arg, PhoneAuthProvider.getLastSentCode());
            else if (step.equals("back")) app.back();
            else if (step.startsWith("wait:")) app.run(1000L * Integer.parseInt(arg));
            else throw new IllegalArgumentException("unknown step " + step);
            app.run(500);
            print(app, step);
        }
    }

    private static void print(AppDriver app, String step) {
        Activity screen = app.current();
        System.out.println("[" + step + "] SCREEN: " + (screen == null ? "none (the app closed)" : screen.getClass().getName()));
        if (screen != null) for (String text : app.texts()) System.out.println("  | " + text.replace('\n', ' '));
    }
}
