// Stand-in for Google Sign-In (play-services-auth, a sign-in service not rebuilt): the device's account picker. It answers
// with the account the settings gurukul.signin.name / .email / .id / .picture name, as a user picking it would;
// gurukul.signin.cancel=true (or =google) cancels the pick instead.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PICTURE = "picture";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cancel = System.getProperty("gurukul.signin.cancel", "");
        if (cancel.equals("true") || cancel.equals("google")) {
            setResult(RESULT_CANCELED);
        } else {
            Intent account = new Intent()
                    .putExtra(EXTRA_ID, System.getProperty("gurukul.signin.id", "100000000000000000001"))
                    .putExtra(EXTRA_NAME, System.getProperty("gurukul.signin.name", "Test User"))
                    .putExtra(EXTRA_PICTURE, System.getProperty("gurukul.signin.picture", ""));
            if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                account.putExtra(EXTRA_EMAIL, System.getProperty("gurukul.signin.email", "test.user@example.com"));
            }
            setResult(RESULT_OK, account);
        }
        finish();
    }
}
