/*
 * Typed access to one private SharedPreferences file for login state, user profile, offline JSON
 * caches, test and quiz progress and the push token. One editor is made in the constructor and
 * reused by every setter. Most setters apply asynchronously; setIsLogin and setIsPushRegistered
 * commit synchronously, so their value is on disk when they return. Test attempts and quiz pauses
 * use the caller's id itself as the key, alongside the fixed names.
 */
package com.braviria.techiapplib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

public class SharedPrefManager {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public SharedPrefManager(Context _ctx) {
        context = _ctx;
        // Every instance opens the same file, so values written through one are visible to the
        // others.
        prefs = context.getSharedPreferences("shoppingoutlet", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The language is kept under the CART_JSONDATA key, which getLanguage reads back with an
     * empty-string default.
     */
    public void setLanguage(String value) {
        editor.putString("CART_JSONDATA", value);
        editor.apply();
    }

    public void setisFirstTime(Boolean firstTime) {
        editor.putBoolean("IsFirstTime", firstTime);
        editor.apply();
    }

    /**
     * Reports true until setisFirstTime(false) is stored.
     */
    public boolean isFirstTime() {
        return prefs.getBoolean("IsFirstTime", true);
    }

    public void setIsLogin(Boolean login) {
        editor.putBoolean("IsLogin", login);
        editor.commit();
    }

    public String getLanguage() {
        return prefs.getString("CART_JSONDATA", "");
    }

    public void setOfflineGK(String value) {
        editor.putString("OfflineJsonGk", value);
        editor.apply();
    }

    public String getOfflineGK() {
        // Offline cache getters return null when nothing is stored, so callers can tell an empty
        // cache from a stored empty string.
        return prefs.getString("OfflineJsonGk", null);
    }

    public void setOfflineHomeBanners(String value) {
        editor.putString("OfflineHomeSliders", value);
        editor.apply();
    }

    public String getOfflineHomeBanners() {
        return prefs.getString("OfflineHomeSliders", null);
    }

    public void setOfflineCurrentaffairs(String value) {
        editor.putString("OfflineJsonCurrentAffairs", value);
        editor.apply();
    }

    public String getOfflineCurrentaffairs() {
        return prefs.getString("OfflineJsonCurrentAffairs", null);
    }

    public void setOfflineJobAlrets(String value) {
        editor.putString("OfflineJsonJobAlerts", value);
        editor.apply();
    }

    public String getOfflineJobAlerts() {
        return prefs.getString("OfflineJsonJobAlerts", null);
    }

    public void setOfflineVideo(String value) {
        editor.putString("OfflineJsonVideo", value);
        editor.apply();
    }

    public String getOfflineVideo() {
        return prefs.getString("OfflineJsonVideo", null);
    }

    public boolean isLogin() {
        return prefs.getBoolean("IsLogin", false);
    }

    public void setSessionId(String value) {
        editor.putString("SessionId", value);
        editor.apply();
    }

    public String getSessionId() {
        return prefs.getString("SessionId", null);
    }

    public void setTestPurchased(String value) {
        editor.putString("TestPurchased", value);
        editor.apply();
    }

    public String getTestPurchased() {
        return prefs.getString("TestPurchased", null);
    }

    public void setUserName(String value) {
        editor.putString("UserName", value);
        editor.apply();
    }

    public String getUserName() {
        return prefs.getString("UserName", null);
    }

    public void setUserMobile(String value) {
        editor.putString("UserMobile", value);
        editor.apply();
    }

    public String getUserMobile() {
        return prefs.getString("UserMobile", null);
    }

    public void setUserPhotourl(String value) {
        editor.putString("UserPhotoUrl", value);
        editor.apply();
    }

    public String getUserPhotourl() {
        return prefs.getString("UserPhotoUrl", null);
    }

    public void setUserLoginID(String value) {
        editor.putString("UserIDLogin", value);
        editor.apply();
    }

    public String getUserLoginID() {
        // Unlike the other profile getters, this defaults to an empty string rather than null.
        return prefs.getString("UserIDLogin", "");
    }

    public void setTestAttempted(String testid) {
        // Only the key's presence matters; isTestAttempted ignores the stored value.
        editor.putString(testid, "yes");
        editor.apply();
    }

    public Boolean isTestAttempted(String paperid) {
        // Any entry under that id counts, including one written by another method with the same
        // key.
        return prefs.contains(paperid);
    }

    public void logout() {
        // Signs out of Firebase, then clears every key in this file, including caches, quiz
        // progress and the push token.
        FirebaseAuth.getInstance().signOut();

        editor.clear();
        editor.apply();
        editor.apply();
    }

    public void setPauseQuiz(String quizId, Boolean pauseQuiz, int questionId, long remainingTime) {
        if (pauseQuiz) {
            // For question 12 this stores "p:12" under the quiz id and the remaining time under
            // its own prefixed key; false removes both.
            editor.putString(quizId, "p:" + String.valueOf(questionId));
            editor.apply();
            try {
                setQuizRemainingTime(quizId, remainingTime);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else {
            editor.remove(quizId);
            editor.apply();
            removeQuizRemainingTime(quizId);
        }
    }

    public long getRemainingTime(String quizId) {
        // Returns 0 when nothing is stored; a stored value that is not a number throws
        // NumberFormatException to the caller.
        return Long.parseLong(prefs.getString("QUIZ_REMAINING_TIME_" + quizId, "0"));
    }

    private void setQuizRemainingTime(String quizId, long time) {
        editor.putString("QUIZ_REMAINING_TIME_" + quizId, String.valueOf(time));
        editor.apply();
    }

    private void removeQuizRemainingTime(String quizId) {
        editor.remove("QUIZ_REMAINING_TIME_" + quizId);
        editor.apply();
    }

    /**
     * Returns the saved question id, or -1 when the quiz is not paused or its entry cannot be
     * read.
     */
    public int isQuizPaused(String quizId) {
        try {
            if (prefs.contains(quizId)) {
                String pausedValue = prefs.getString(quizId, "CART_JSONDATA");
                // "p:12" splits into p and 12, giving 12; a value with no colon throws on
                // resData[1] and a non-number part fails parsing, and both are caught and turned
                // into -1.
                String[] resData = pausedValue.split(":");
                if (resData[0].equalsIgnoreCase("p") && resData[1] != null) {
                    return Integer.parseInt(resData[1]);
                }
                return -1;
            } else
                return -1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    public void setIsStuckOnUserInfo(Boolean isStuck) {
        editor.putBoolean("IsStuckOnUserInfo", isStuck);
        editor.apply();
    }

    public boolean isStuckOnUserInfo() {
        return prefs.getBoolean("IsStuckOnUserInfo", false);
    }

    public void setFirebaseDeviceToken(String token) {
        editor.putString("FirebaseDeviceToken", token);
        editor.apply();
    }

    public void setIsPushRegistered(Boolean isRegistered) {
        editor.putBoolean("PushTokeRegisterCheck", isRegistered);
        editor.commit();
    }

    public String getFirebaseDeviceToken() {
        return prefs.getString("FirebaseDeviceToken", null);
    }

    public boolean isPushRegistered() {
        return prefs.getBoolean("PushTokeRegisterCheck", false);
    }
}
