// Stand-in for Cloud Firestore (not served): receives a query's state, then its state after each write.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
