// Stand-in for Cloud Firestore (not served): the documents directly under a collection, optionally ordered by one field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {ASCENDING, DESCENDING}

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String collectionPath, String orderField, Direction direction) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, collectionPath, field, direction);
    }

    public Task<QuerySnapshot> get() {
        return firestore.run(this::snapshot);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        firestore.listen(this, listener);
        return new ListenerRegistration() {
        };
    }

    QuerySnapshot snapshot() {
        String prefix = collectionPath + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0
                    && (orderField == null || entry.getValue().containsKey(orderField))) {
                result.add(new QueryDocumentSnapshot(firestore, path.substring(prefix.length()), entry.getValue()));
            }
        }
        if (orderField != null) {
            // Equal values keep ascending document-path order even for DESCENDING, because
            // negating zero leaves zero. Firestore breaks such ties by document id in the query's
            // own direction.
            result.sort((a, b) -> {
                int order = compare(a.fields.get(orderField), b.fields.get(orderField));
                return direction == Direction.DESCENDING ? -order : order;
            });
        }
        return new QuerySnapshot(result);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    /**
     * Lists, maps and every other type share rank 4 and compare as equal. Firestore orders these
     * further, putting arrays before maps and comparing each by content.
     */
    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
