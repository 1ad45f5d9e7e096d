// Stand-in for Cloud Firestore (not served): a document of a query result (always exists).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        super(firestore, id, fields);
    }
}
