/*
 * Handles the home banner reply. A successful reply is saved as JSON for offline use and then
 * shown; a failure is only logged.
 */
package com.braviria.techiapplib;

import android.util.Log;

import com.google.gson.Gson;
import com.braviria.techiapplib.models.ReciveBanner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeBannerCallback implements Callback<ReciveBanner> {
    final HomeBaseActivty activity;
    final Gson gson;

    HomeBannerCallback(final HomeBaseActivty activity, final Gson gson) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void onFailure(final Call<ReciveBanner> call, final Throwable t) {
        Log.e("Error", "addaad");
    }

    @Override
    public void onResponse(final Call<ReciveBanner> call, final Response<ReciveBanner> response) {
        if (response.code() == 200 && response.body() != null && response.body().getSuccess()) {
            // The whole body is serialized, not just its data list, and it is stored before
            // setupBanners runs. A failure or a non-200 reply leaves the saved copy as it was.
            final String json = this.gson.toJson( response.body());
            this.activity.sharedPrefManager.setOfflineHomeBanners(json);
            this.activity.setupBanners(response.body().getData());
        }
    }
}
