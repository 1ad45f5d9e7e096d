/*
 * Click handler for the login_logout preference: it opens the logout confirmation dialog from
 * SettingsActivity in every case, even when the preference is titled as a login entry because no
 * user is logged in. Returning true marks the click as handled.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.preference.Preference;

class LoginPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity.MyPreferenceFragment fragment;

    LoginPreferenceClickListener(SettingsActivity.MyPreferenceFragment myPreferenceFragment) {
        this.fragment = myPreferenceFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity.showLogoutDialog(this.fragment.getActivity());
        return true;
    }
}
