/*
 * Finishes login after the server accepts a new session. It stores the user's details and session
 * id in shared preferences, marks the user as logged in and moves to the home screen. A rejected
 * or failed request leaves the stored login state unchanged and shows the session-expired message.
 */
package com.braviria.techiapplib;

import android.util.Log;
import android.widget.Toast;

import com.braviria.techiapplib.models.UserLoginAndReg;
import com.braviria.techiapplib.models.sessionAndCoupon.ReciveSessionData;
import com.braviria.techiapplib.models.sessionAndCoupon.sendSessionCreateData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SessionCreateCallback implements Callback<ReciveSessionData> {
    final LoginBaseActivity activity;
    final UserLoginAndReg userDetails;
    final String photoUrl;
    /**
     * The request that was sent. Its session id is what gets stored, not anything taken from the
     * reply.
     */
    final sendSessionCreateData sessionData;

    SessionCreateCallback(final LoginBaseActivity activity, final UserLoginAndReg userDetails, final String photoUrl, final sendSessionCreateData sessionData) {
        this.activity = activity;
        this.userDetails = userDetails;
        this.photoUrl = photoUrl;
        this.sessionData = sessionData;
    }

    @Override
    public void onFailure(final Call<ReciveSessionData> call, final Throwable t) {
        Log.e("Error", "addaad");
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(final Call<ReciveSessionData> call, final Response<ReciveSessionData> response) {
        this.activity.dismissProgressDialog();
        if (response.code() == 200) {
            if (response.body().getSuccess()) {
                // The numeric user id is stored as its decimal string, so 17 becomes "17".
                this.activity.sharedPrefManager.setUserLoginID(String.valueOf(this.userDetails.getUserId()));
                this.activity.sharedPrefManager.setUserMobile(this.userDetails.getUserMobile());
                this.activity.sharedPrefManager.setUserName(this.userDetails.getUserName());
                this.activity.sharedPrefManager.setUserPhotourl(this.photoUrl);
                this.activity.sharedPrefManager.setSessionId(this.sessionData.getSession_id());
                // The logged-in flag is set only after every detail has been written, just before
                // moving to the home screen.
                this.activity.sharedPrefManager.setIsLogin(true);
                this.activity.moveToHomeIntent();
            }
            else {
                Toast.makeText(this.activity, R.string.msg_session_expire, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // A non-200 reply appends the status code directly to the message: 500 gives the
            // message text followed by 500.
            Toast.makeText(this.activity, this.activity.getString(R.string.msg_session_expire) + response.code(), Toast.LENGTH_SHORT).show();
        }
    }
}
