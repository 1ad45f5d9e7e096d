/*
 * Change listener for the settings language list: a new value matching the Hindi entry, ignoring
 * case, is stored as hindi and any other value as english. It then opens the splash activity
 * through Globals. Returning true lets the list keep the new value.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.preference.Preference;

import com.braviria.techiapplib.util.Globals;

class LanguageChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity.MyPreferenceFragment fragment;

    LanguageChangeListener(SettingsActivity.MyPreferenceFragment myPreferenceFragment) {
        this.fragment = myPreferenceFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (newValue.toString().equalsIgnoreCase("हिंदी")) {
            SettingsActivity.prefManager.setLanguage("hindi");
        } else {
            SettingsActivity.prefManager.setLanguage("english");
        }
        Globals.startSplashActivity(this.fragment.getActivity());
        return true;
    }
}
