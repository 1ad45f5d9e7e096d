/*
 * Graph request callback that logs the user out through LoginManager once the request completes,
 * whatever the response holds.
 */
package com.braviria.techiapplib;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

class FacebookLogoutCallback implements GraphRequest.Callback {
    final LoginBaseActivity activity;

    FacebookLogoutCallback(final LoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(final GraphResponse graphResponse) {
        LoginManager.getInstance().logOut();
    }
}
