// Stand-in for Firestore's DocumentReference; holds the process-wide in-memory store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A document. */
public class DocumentReference {
    /** Fields of every written document by path, like "ncert/solutions/science/ex1". */
    static final NavigableMap<String, Map<String, Object>> STORE = new ConcurrentSkipListMap<>();
    /** Told the collection path of each written document. */
    static final List<Consumer<String>> LISTENERS = new CopyOnWriteArrayList<>();

    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    /** The subcollection with this id. */
    public CollectionReference collection(String id) {
        return new CollectionReference(path + "/", id);
    }

    /** Writes (replaces) this document's fields. */
    public void set(Map<String, Object> fields) {
        STORE.put(path, new HashMap<>(fields));
        for (Consumer<String> l : LISTENERS) l.accept(path.substring(0, path.lastIndexOf('/')));
    }
}
