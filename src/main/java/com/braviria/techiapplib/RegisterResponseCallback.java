/*
 * Retrofit callback for a registration request from RegisterBaseActivity: every outcome first
 * closes the progress dialog. A 200 reply with success set shows any server message and moves to
 * login. An unsuccessful 200 reply only shows its message.
 */
package com.braviria.techiapplib;

import android.widget.Toast;

import com.braviria.techiapplib.models.UserLoginAndReg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterResponseCallback implements Callback<UserLoginAndReg> {
    final RegisterBaseActivity activity;

    RegisterResponseCallback(RegisterBaseActivity registerBaseActivity) {
        this.activity = registerBaseActivity;
    }

    @Override
    public void onFailure(Call<UserLoginAndReg> call, Throwable th) {
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<UserLoginAndReg> call, Response<UserLoginAndReg> response) {
        this.activity.dismissProgressDialog();
        // Any status other than 200 is dropped once the dialog is closed, so the user stays on the
        // register screen with no message.
        if (response.code() == 200) {
            UserLoginAndReg body = response.body();
            if (body.getSuccess()) {
                if (body.getMsg() != null) {
                    Toast.makeText(this.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
                this.activity.moveToLogin();
            } else if (body.getMsg() != null) {
                Toast.makeText(this.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
