// Stand-in for Facebook login (facebook-login, a sign-in service not rebuilt): login opens the device's account
// picker (com.facebook.FacebookActivity) for a result; the picked account becomes the current access token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    /** CallbackManagerImpl.RequestCodeOffset.Login of the Facebook SDK */
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions)), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return true;
            }
            // The token string is made up at random on the device, unlike the SDK's token, which
            // Facebook's servers issue and which Graph calls check.
            AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""), data.getStringExtra(FacebookActivity.EXTRA_ID),
                    data.getStringExtra(FacebookActivity.EXTRA_NAME), data.getStringExtra(FacebookActivity.EXTRA_EMAIL), data.getStringExtra(FacebookActivity.EXTRA_PICTURE));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
            return true;
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
