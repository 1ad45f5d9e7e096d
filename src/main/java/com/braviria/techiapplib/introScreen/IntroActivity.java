/*
 * Builds a three-slide intro with the AppIntro library. Skipping and finishing both end in one
 * call, Globals.startLoginActivityKillAll, with this activity passed in.
 */
package com.braviria.techiapplib.introScreen;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.braviria.techiapplib.util.Globals;

public class IntroActivity extends AppIntro {

    /**
     * Skip and done both use this one exit, so changing where the intro leads needs a change in
     * this method only.
     */
    private void openLoginScreen() {
        Globals.startLoginActivityKillAll(IntroActivity.this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides appear in the order they are added here, so reordering these calls reorders the
        // pages.
        IntroFragment1 intro1 = new IntroFragment1();
        addSlide(intro1);
        IntroFragment2 intro2 = new IntroFragment2();
        addSlide(intro2);
        IntroFragment3 intro3 = new IntroFragment3();
        addSlide(intro3);

        // The colour string is in #AARRGGBB form, with the alpha byte first.
        setBarColor(Color.parseColor("#80000000"));
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        openLoginScreen();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        openLoginScreen();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
