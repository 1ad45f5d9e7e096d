// Stand-in for Cloud Firestore (not served): one document path; set replaces the document whole.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * The path is not checked, unlike Firestore, which rejects an invalid collection path.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.run(() -> new DocumentSnapshot(firestore, path.substring(path.lastIndexOf('/') + 1), firestore.documents.get(path)));
    }

    public Task<Void> set(Object data) {
        return firestore.run(() -> {
            firestore.write(path, firestore.toFields(data));
            return null;
        });
    }

    public Task<Void> delete() {
        return firestore.run(() -> {
            firestore.write(path, null);
            return null;
        });
    }
}
