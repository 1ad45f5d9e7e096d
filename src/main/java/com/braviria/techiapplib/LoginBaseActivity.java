/*
 * Base for a login screen that signs users in with Google or Facebook and then logs them in on the
 * app's own server. onCreate reads the isFromOtherActivity extra, creates the SharedPrefManager
 * and starts Google sign-in straight away. The chooser's result comes back through
 * onActivityResult, which passes the account to socialLogin. Facebook results take the same route
 * through the CallbackManager that facebookLogin creates. Email registration and password reset
 * only show a message.
 */
package com.braviria.techiapplib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.braviria.techiapplib.models.UserLoginAndReg;
import com.braviria.techiapplib.models.sessionAndCoupon.sendSessionCreateData;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.Arrays;

public abstract class LoginBaseActivity extends BaseActivity {

    SharedPrefManager sharedPrefManager;
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    /**
     * Set from the intent in onCreateCall and read by moveToHomeIntent, so it holds a value only
     * after onCreate.
     */
    public Boolean isFromOtherActivity;

    public LoginBaseActivity() {
    }

    public void GoogleLogin() {
        // Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
// Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Handler() binds to the calling thread's looper (the main thread when called from
        // onCreate) and runs the sign-out and sign-in 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // signOutOfGoogle only queues the sign-out, with its completion going to
                // GoogleSignOutCompleteListener; signIn then starts the chooser in the same run.
                signOutOfGoogle();
                signIn();
            }
        }, 500);

    }


    public void createSession(sendSessionCreateData sendSessionCreateData, UserLoginAndReg userLoginAndReg, String imageUrl) {
        // The progress dialog is shown before the request is queued; SessionCreateCallback
        // receives the user data, the image URL and the request body.
        showProgressDialog();
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.createSessionAPI(sendSessionCreateData)
                .enqueue(new SessionCreateCallback(this, userLoginAndReg, imageUrl, sendSessionCreateData));
    }

    public void disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        // Sends an asynchronous Graph API DELETE on the user's permissions edge;
        // FacebookLogoutCallback receives the result.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new FacebookLogoutCallback(this)).executeAsync();
    }

    public void facebookLogin() {
        // Any earlier Facebook session is disconnected first, and a fresh CallbackManager replaces
        // the old one before the login starts.
        disconnectFromFacebook();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

        // Registering after the login call works because the result only arrives later through
        // onActivityResult, which forwards it to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    public final void moveToForgotPassIntent() {
        Toast.makeText(this, R.string.only_social_login_available_msg, Toast.LENGTH_SHORT).show();
    }

    public void moveToHomeIntent() {
        // Returns to the caller when another activity opened this one; otherwise the app restarts
        // from the splash screen.
        if (isFromOtherActivity)
            finish();
        else
            Globals.startSplashActivity(this);
    }

    public final void moveToRegIntent() {
        Toast.makeText(this, R.string.only_social_login_available_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateCall();

    }

    public void onCreateCall() {
        isFromOtherActivity = getIntent().getBooleanExtra("isFromOtherActivity", false);
        sharedPrefManager = new SharedPrefManager(getApplicationContext());
        GoogleLogin();
    }

    public void signIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9001);
    }

    /**
     * Perform Login
     */
    public void socialLogin(String userName, String emailId, String provider, String profilePic) {
        showProgressDialog();
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        // Only the name, email, provider and package name are sent; the profile picture URL is
        // handed to LoginResponseCallback along with the email and name.
        apiService.socialLoginAPI(userName, emailId, provider, getPackageName())
                .enqueue(new LoginResponseCallback(this, emailId, userName, profilePic));
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which leads to
            // the log line and toast below; a missing photo URL is passed on as "".
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully

            socialLogin(account.getDisplayName(), account.getEmail(), "Google", (account.getPhotoUrl() != null) ? account.getPhotoUrl().toString() : "");

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("LoginActivity", "signInResult:failed code=" + e.getStatusCode());
            Toast.makeText(LoginBaseActivity.this, "Google Login Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void initViews();

    final void signOutOfGoogle() {
        googleSignInClient.signOut()
                .addOnCompleteListener(this, new GoogleSignOutCompleteListener(this));
    }
}
