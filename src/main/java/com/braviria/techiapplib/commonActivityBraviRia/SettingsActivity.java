/*
 * Settings screen built on AppCompatPreferenceActivity: onCreate stores a SharedPrefManager in a
 * static field and places MyPreferenceFragment over the content view. The fragment loads the
 * pref_data_sync preferences and fills the account name and mobile summaries from the stored
 * login, or from a no-user message. It also selects the language entry from the stored language.
 * The listeners it attaches and the dialog built by showLogoutDialog all read that static
 * prefManager, so it must be set before any of them runs.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AlertDialog;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.util.SharedPrefManager;

public class SettingsActivity extends AppCompatPreferenceActivity {
    /**
     * Static so the static fragment class and the package listeners can reach it without a
     * reference to the activity; each onCreate replaces it.
     */
    static SharedPrefManager prefManager;

    public static class MyPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.pref_data_sync);
            // Read once and reused for all three preferences below.
            Boolean isLoggedIn = SettingsActivity.prefManager.isLogin();
            Preference accountNamePreference = findPreference("account_name");
            if (isLoggedIn) {
                accountNamePreference.setSummary(SettingsActivity.prefManager.getUserName());
            } else {
                accountNamePreference.setSummary(R.string.no_user_login);
            }
            Preference accountEmailPreference = findPreference("account_email");
            if (isLoggedIn) {
                accountEmailPreference.setSummary(SettingsActivity.prefManager.getUserMobile());
            } else {
                accountEmailPreference.setSummary(getResources().getString(R.string.no_user_login));
            }
            Preference loginLogoutPreference = findPreference("login_logout");
            // When a user is logged in, this preference keeps the title and summary given in the
            // XML.
            if (!isLoggedIn) {
                loginLogoutPreference.setTitle(getResources().getString(R.string.login));
                loginLogoutPreference.setSummary(R.string.click_to_login);
            }
            loginLogoutPreference.setOnPreferenceClickListener(new LoginPreferenceClickListener(this));
            ListPreference listPreference = (ListPreference) findPreference("language");
            if (SettingsActivity.prefManager.getLanguage().equalsIgnoreCase("hindi")) {
                // Index 1 is taken as the Hindi entry and 0 as English, so this depends on the
                // entry order defined in pref_data_sync.
                listPreference.setValueIndex(1);
            } else {
                listPreference.setValueIndex(0);
            }
            listPreference.setOnPreferenceChangeListener(new LanguageChangeListener(this));
        }
    }

    static void showLogoutDialog(Activity activity) {
        AlertDialog.Builder builder;
        // The custom dialog style is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialogPopup);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_msg_confirmation);
        builder.setPositiveButton(R.string.logout, new LogoutConfirmListener(activity));
        builder.setNegativeButton(R.string.cancel, new LogoutCancelListener());
        builder.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Assigned before super.onCreate: a screen restored after its process was killed gets its
        // fragment back there, and that fragment's onCreate reads prefManager.
        prefManager = new SharedPrefManager(getApplicationContext());
        super.onCreate(bundle);
        // Each onCreate, including one after a restore, replaces whatever fragment is in the
        // content view with a new MyPreferenceFragment.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MyPreferenceFragment()).commit();
    }
}
