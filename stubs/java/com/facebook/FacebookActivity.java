// Stand-in for Facebook login (facebook-common, a sign-in service not rebuilt): the device's login screen. It answers
// with the account the settings gurukul.signin.name / .email / .id / .picture name, as a user logging in would, sharing
// the e-mail only when it is asked for; gurukul.signin.cancel=true (or =facebook) cancels the login instead.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PICTURE = "picture";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cancel = System.getProperty("gurukul.signin.cancel", "");
        if (cancel.equals("true") || cancel.equals("facebook")) {
            setResult(RESULT_CANCELED);
        } else {
            Intent account = new Intent()
                    .putExtra(EXTRA_ID, System.getProperty("gurukul.signin.id", "100000000000000000001"))
                    .putExtra(EXTRA_NAME, System.getProperty("gurukul.signin.name", "Test User"))
                    .putExtra(EXTRA_PICTURE, System.getProperty("gurukul.signin.picture", ""));
            ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
            if (permissions != null && permissions.contains("email")) {
                account.putExtra(EXTRA_EMAIL, System.getProperty("gurukul.signin.email", "test.user@example.com"));
            }
            setResult(RESULT_OK, account);
        }
        finish();
    }
}
