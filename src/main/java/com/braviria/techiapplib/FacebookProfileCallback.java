/*
 * Turns the profile JSON from the Graph me request into a socialLogin call on the login activity,
 * which it reaches through the FacebookLoginCallback that created it. A profile without an email
 * gets a toast and no login.
 */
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
            // getString throws JSONException when first_name or last_name is missing. Such a
            // profile only reaches the printed trace in the catch below, and no login happens.
            if (jsonObject.has("email")) {
                final String email = jsonObject.getString("email");
                final String firstName = jsonObject.getString("first_name");
                final String lastName = jsonObject.getString("last_name");
                // The photo URL stays empty unless picture, data and url are all present.
                String photoUrl = "";
                if (jsonObject.has("picture")) {
                    final JSONObject picture = jsonObject.getJSONObject("picture");
                    if (picture.has("data")) {
                        final JSONObject pictureData = picture.getJSONObject("data");
                        if (pictureData.has("url")) {
                            photoUrl = pictureData.getString("url");
                        }
                    }
                }
                // The display name is the first and last name joined by one space. The provider is
                // passed as the label Facebook.
                this.loginCallback.activity.socialLogin(firstName + " " + lastName, email, "Facebook", photoUrl);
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
