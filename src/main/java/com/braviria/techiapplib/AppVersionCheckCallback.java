/*
 * Handles the app-detail reply. It asks the activity for an update prompt when the installed
 * version code is older than the server's current version, and makes the prompt forced when the
 * code is also below the minimum version that can run.
 */
package com.braviria.techiapplib;

import android.content.pm.PackageManager;
import android.util.Log;

import com.braviria.techiapplib.models.AppDetailModel;
import com.braviria.techiapplib.models.DataAppDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppVersionCheckCallback implements Callback<AppDetailModel> {
    final HomeBaseActivty activity;

    AppVersionCheckCallback(final HomeBaseActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<AppDetailModel> call, final Throwable t) {
        Log.e("Error", "addaad");
    }

    @Override
    public void onResponse(final Call<AppDetailModel> call, final Response<AppDetailModel> response) {
        // Only a 200 reply that has a success body and a non-empty data list is looked at, and
        // only the first entry of that list is used.
        if (response.code() == 200 && response.body() != null && response.body().getSuccess() && response.body().getData() != null && !response.body().getData().isEmpty()) {
            final DataAppDetail dataAppDetail = response.body().getData().get(0);
            try {
                final int versionCode = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode;
                // A version code of 0 never prompts. Example: installed 5, current 8, minimum 6
                // gives a forced prompt (true). Installed 7 gives an optional one (false).
                // Installed 8 gives none.
                if (versionCode != 0 && versionCode < dataAppDetail.getCurrent_ver()) {
                    if (versionCode < dataAppDetail.getMin_ver_can_run()) {
                        this.activity.showUpdateDialog(dataAppDetail.getUpdate_msg(), true);
                    }
                    else {
                        this.activity.showUpdateDialog(dataAppDetail.getUpdate_msg(), false);
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                // If the package lookup fails, only the stack trace is printed and no prompt is
                // shown.
                ex.printStackTrace();
            }
        }
    }
}
