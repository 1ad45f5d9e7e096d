/*
 * Records in shared preferences that push registration succeeded, once the server confirms it.
 */
package com.braviria.techiapplib;

import android.util.Log;

import com.braviria.techiapplib.models.UserLoginAndReg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PushRegisterCallback implements Callback<UserLoginAndReg> {
    final HomeBaseActivty activity;

    PushRegisterCallback(final HomeBaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<UserLoginAndReg> call, final Throwable t) {
        Log.e("Error", "addaad");
    }

    @Override
    public void onResponse(final Call<UserLoginAndReg> call, final Response<UserLoginAndReg> response) {
        // Only a 200 reply with a success body sets the flag. A failure is only logged and leaves
        // the stored flag as it was.
        if (response.code() == 200 && response.body() != null && response.body().getSuccess()) {
            this.activity.sharedPrefManager.setIsPushRegistered(true);
        }
    }
}
