/*
 * Retrofit callback for the error report sent from PopupReportActivity: the progress dialog is
 * closed on every outcome and a 200 reply shows its message. A successful reply also hides the
 * keyboard and closes the report screen.
 */
package com.braviria.techiapplib;

import android.util.Log;
import android.widget.Toast;

import com.braviria.techiapplib.models.UserLoginAndReg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportResponseCallback implements Callback<UserLoginAndReg> {
    final PopupReportActivity activity;

    ReportResponseCallback(PopupReportActivity popupReportActivity) {
        this.activity = popupReportActivity;
    }

    @Override
    public void onFailure(Call<UserLoginAndReg> call, Throwable th) {
        Log.e("Error", "addaad");
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<UserLoginAndReg> call, Response<UserLoginAndReg> response) {
        this.activity.dismissProgressDialog();
        if (response.code() == 200) {
            UserLoginAndReg body = response.body();
            if (body.getMsg() != null) {
                Toast.makeText(this.activity, body.getMsg(), Toast.LENGTH_LONG).show();
            }
            if (body.getSuccess()) {
                this.activity.hideKeyboard();
                this.activity.finish();
            } else if (body.getMsg() != null) {
                Toast.makeText(this.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
