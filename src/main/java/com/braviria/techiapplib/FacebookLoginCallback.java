/*
 * Login result handler. On success it asks the Graph API for the user's profile and hands the
 * reply to a FacebookProfileCallback built around this object. Cancelling does nothing, and an
 * error shows a short toast.
 */
package com.braviria.techiapplib;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final LoginBaseActivity activity;

    FacebookLoginCallback(final LoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Do Nothing
    }

    @Override
    public void onError(final FacebookException ex) {
        Toast.makeText(this.activity, "Exception Facebook", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        final GraphRequest meRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this));
        final Bundle parameters = new Bundle();
        // This fields list decides what the profile JSON contains. FacebookProfileCallback reads
        // email, first_name, last_name and picture from it.
        parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, picture");
        meRequest.setParameters(parameters);
        // executeAsync returns at once; the profile arrives later in
        // FacebookProfileCallback.onCompleted.
        meRequest.executeAsync();
    }
}
