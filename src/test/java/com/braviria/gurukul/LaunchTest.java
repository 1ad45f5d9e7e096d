/*
 * Starts the app as a new user under Robolectric and passes only if the intro screen is the
 * current screen within ten seconds of run time.
 */
package com.braviria.gurukul;

import static org.junit.Assert.assertTrue;

import com.braviria.techiapplib.introScreen.IntroActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void newUserLaunchReachesIntro() {
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.runUntil(IntroActivity.class, 10000) instanceof IntroActivity);
    }
}
