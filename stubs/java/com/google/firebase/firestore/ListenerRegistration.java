// Stand-in for Cloud Firestore (not served): what addSnapshotListener returns (the app never removes one).
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
