// Stand-in for Firebase Storage (not served): files kept in the app's files dir (storage-stub), with file:// download URLs.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to store files for", e);
        }
    }

    static File file(String path) {
        return new File(new File(application().getFilesDir(), "storage-stub"), path);
    }
}
