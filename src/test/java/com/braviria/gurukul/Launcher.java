package com.braviria.gurukul;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README: start command): launches the splash, runs the main
 *  looper for the given seconds (-Dlaunch.seconds, 6 by default) and prints each screen that shows with its texts. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        AppDriver app = new AppDriver();
        Activity shown = app.launch();
        print(app, shown);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 6);
        while (System.currentTimeMillis() < end) {
            Activity now = app.run(500);
            if (now != shown) print(app, shown = now);
        }
    }

    private static void print(AppDriver app, Activity screen) {
        System.out.println("SCREEN: " + screen.getClass().getName());
        for (String text : app.texts()) System.out.println("  | " + text.replace('\n', ' '));
    }
}
