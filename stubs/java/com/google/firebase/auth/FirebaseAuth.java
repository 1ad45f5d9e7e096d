// Stand-in for Firebase Auth (not served): keeps the signed-in user in the process; phone credentials must match a sent code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Checked on the device against the sent code, where Firebase checks the credential on its
     * servers; non-phone credentials always fail here.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String phone = credential instanceof PhoneAuthCredential ? PhoneAuthProvider.consume((PhoneAuthCredential) credential) : null;
            if (phone == null) {
                source.setException(new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid."));
                return;
            }
            FirebaseUser user = new FirebaseUser(phone);
            currentUser = user;
            source.setResult(() -> user);
        });
        return source.getTask();
    }
}
