/*
 * Static helpers shared across screens: a connectivity check, an email format check and a set of
 * screen launchers. Launchers either name an activity class directly or build an implicit action
 * from the package name plus a suffix such as ".login", so those targets resolve through the
 * manifest's intent filters. The variants that add CLEAR_TASK with NEW_TASK and then finish the
 * caller leave the target as the only screen in its task. Any exception while starting is caught
 * and shown as a short toast instead.
 */
package com.braviria.techiapplib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.home.HomeNewActivity;
import com.braviria.techiapplib.models.WordpressRestAPI.PostData;
import com.braviria.techiapplib.newOtpLogin.LoginActivity;

import java.util.ArrayList;

public class Globals {

    /**
     * Static lists shared by the whole process; they start null and are lost when the process
     * dies.
     */
    public static ArrayList<PostData> hindiCurrentAffairs, englishCurrentAffairs;

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // first.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static final boolean isValidEmail(CharSequence target) {
        // TextUtils.isEmpty treats null as empty, so null input returns false before the pattern
        // runs.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static void startHomeActivity(Activity activity) {
        try {
            Intent intent = new Intent(activity, HomeNewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception ex) {
            Toast.makeText(activity, R.string.error_restart_app, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startLoginActivityWithoutKill(Activity activity) {
        try {
            // The caller is not finished, so Back from login returns to it; the extra marks this
            // path for the login screen.
            Intent intent = new Intent(activity.getPackageName() + ".login");
            intent.putExtra("isFromOtherActivity", true);
            activity.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(activity, R.string.error_load_login_page, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startLoginActivityKillAll(Activity activity) {
        try {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception ex) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_load_login_page), Toast.LENGTH_SHORT).show();
        }
    }

    public static void startSplashActivity(Activity activity) {
        try {
            Intent intent = new Intent(activity.getPackageName() + ".splash");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception ex) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_restart_app), Toast.LENGTH_SHORT).show();
        }
    }

    public static void startAboutUs(Activity activity) {
        try {
            Intent intent;
            // No flags and no finish here, so the about screen opens on top of the current one.
            intent = new Intent(activity.getPackageName() + ".about");
            activity.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_load_genric), Toast.LENGTH_SHORT).show();
        }
    }
}
