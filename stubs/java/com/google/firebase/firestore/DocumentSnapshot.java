// Stand-in for Cloud Firestore (not served): a document's fields as read; null data when it doesn't exist.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final FirebaseFirestore firestore;
    final String id;
    final Map<String, Object> fields;

    DocumentSnapshot(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        this.firestore = firestore;
        this.id = id;
        this.fields = fields;
    }

    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : firestore.toObject(fields, valueType);
    }

    public Map<String, Object> getData() {
        return fields == null ? null : new LinkedHashMap<>(fields);
    }
}
