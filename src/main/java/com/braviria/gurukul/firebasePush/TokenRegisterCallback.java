/*
 * Handles the server's reply to the push-token registration started by MyFirebaseMessagingService,
 * and sets the push-registered flag in SharedPrefManager only when the request succeeds.
 */
package com.braviria.gurukul.firebasePush;

import android.util.Log;

import com.braviria.techiapplib.models.UserLoginAndReg;
import com.braviria.techiapplib.util.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenRegisterCallback implements Callback<UserLoginAndReg> {
    final MyFirebaseMessagingService service;
    final SharedPrefManager sharedPrefManager;
    TokenRegisterCallback(MyFirebaseMessagingService service, SharedPrefManager sharedPrefManager)
    {
        this.service=service;
        this.sharedPrefManager=sharedPrefManager;
    }
    @Override
    public void onFailure(Call<UserLoginAndReg> call, Throwable t) {
        Log.e("Error","addaad");
    }

    @Override
    public void onResponse(Call<UserLoginAndReg> call, Response<UserLoginAndReg> response) {
        // Both HTTP 200 and a non-null body whose success flag is true are required; any other
        // reply, like a network failure, leaves the flag unchanged.
        if (response.code() == 200) {
            if(response.body()!=null && response.body().getSuccess()) {
                sharedPrefManager.setIsPushRegistered(true);
            }
        }
    }
}
