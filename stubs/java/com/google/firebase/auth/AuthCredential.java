// Stand-in for Firebase Auth (not served): a credential handed to signInWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
