/*
 * Handles the login or registration reply. On success it puts the user's email and name into the
 * reply and asks the activity to create a session, passing the user details and photo URL along.
 * The progress dialog is dismissed whatever the outcome.
 */
package com.braviria.techiapplib;

import android.util.Log;
import android.widget.Toast;

import com.braviria.techiapplib.models.UserLoginAndReg;
import com.braviria.techiapplib.models.sessionAndCoupon.sendSessionCreateData;
import com.braviria.techiapplib.util.GenerateRandomString;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginResponseCallback implements Callback<UserLoginAndReg> {
    final LoginBaseActivity activity;
    /**
     * The email, name and photo URL come from the social login that started the request. The email
     * and name replace whatever the server sent.
     */
    final String email;
    final String name;
    final String photoUrl;

    LoginResponseCallback(final LoginBaseActivity activity, final String email, final String name, final String photoUrl) {
        this.activity = activity;
        this.email = email;
        this.name = name;
        this.photoUrl = photoUrl;
    }

    @Override
    public void onFailure(final Call<UserLoginAndReg> call, final Throwable t) {
        Log.e("Error", "addaad");
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(final Call<UserLoginAndReg> call, final Response<UserLoginAndReg> response) {
        // The dialog is dismissed before the body is read, so a non-200 reply, which shows nothing
        // else, still closes it.
        this.activity.dismissProgressDialog();
        if (response.code() == 200) {
            final UserLoginAndReg body = response.body();
            if (body.getSuccess()) {
                if (body.getMsg() != null) {
                    Toast.makeText(this.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                body.setUserEmail(this.email);
                body.setUserName(this.name);
                final sendSessionCreateData sendSessionCreateData = new sendSessionCreateData();
                sendSessionCreateData.setApp_package(this.activity.getPackageName());
                sendSessionCreateData.setUser_id(body.getUserId());
                // The session id is a fresh random string from generateRandomSession(12). It is
                // sent to createSession with the package name and the server's user id.
                sendSessionCreateData.setSession_id(GenerateRandomString.generateRandomSession(12));
                this.activity.createSession(sendSessionCreateData, body, this.photoUrl);
            } else if (body.getMsg() != null) {
                Toast.makeText(this.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
