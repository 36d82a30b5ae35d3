// Stand-in for Firestore's Query: computed from the in-memory store on each run.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Documents directly under a collection, optionally ordered by a field. */
public class Query {
    final String path;
    final String orderBy;

    Query(String path, String orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    /** This query ordered ascending by field; documents without it are left out. */
    public Query orderBy(String field) {
        return new Query(path, field);
    }

    /** Runs the query: the matching documents' fields, in order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Map<String, Object>> get() throws FirebaseFirestoreException {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> d : DocumentReference.STORE.subMap(path + "/", path + "0").entrySet()) {
            if (d.getKey().indexOf('/', path.length() + 1) < 0 && (orderBy == null || d.getValue().get(orderBy) != null)) {
                docs.add(d.getValue());
            }
        }
        if (orderBy != null) docs.sort((x, y) -> {
            Object a = x.get(orderBy), b = y.get(orderBy);
            if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return ((Comparable) a).compareTo(b);
        });
        return docs;
    }

    /** Runs onChange after each write of a document directly under this collection, until the returned handle runs. */
    public Runnable listen(Runnable onChange) {
        Consumer<String> l = p -> {
            if (p.equals(path)) onChange.run();
        };
        DocumentReference.LISTENERS.add(l);
        return () -> DocumentReference.LISTENERS.remove(l);
    }
}
