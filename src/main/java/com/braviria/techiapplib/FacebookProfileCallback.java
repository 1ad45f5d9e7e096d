package com.braviria.techiapplib;

import android.util.Log;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback loginCallback;

    FacebookProfileCallback(final FacebookLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(final JSONObject jsonObject, final GraphResponse graphResponse) {
        Log.v("FBLogin_Dev", graphResponse.toString());
        // A failed request (a network error, for one) brings no profile, only the error logged above.
        if (jsonObject == null) {
            return;
        }
        try {
            // Without an email, no login is attempted and a toast is shown. first_name and
            // last_name are read with getString, so if either is missing a JSONException is
            // thrown, the catch below handles it, and no login happens.
            if (jsonObject.has("email")) {
                final String string = jsonObject.getString("email");
                final String string2 = jsonObject.getString("first_name");
                final String string3 = jsonObject.getString("last_name");
                // The photo URL stays empty unless picture.data.url is present.
                String string4 = "";
                if (jsonObject.has("picture")) {
                    final JSONObject jsonObject2 = jsonObject.getJSONObject("picture");
                    if (jsonObject2.has("data")) {
                        final JSONObject jsonObject3 = jsonObject2.getJSONObject("data");
                        if (jsonObject3.has("url")) {
                            string4 = jsonObject3.getString("url");
                        }
                    }
                }
                // The name is the first and last names joined by one space, as in "first last".
                // The provider is passed as "Facebook".
                this.loginCallback.activity.socialLogin(string2 + " " + string3, string, "Facebook", string4);
            }
            else {
                Toast.makeText(this.loginCallback.activity, R.string.error_fb_no_email, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
