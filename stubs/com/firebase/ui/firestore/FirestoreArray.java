// Stand-in for FirebaseUI's FirestoreArray: the parsed results of a query.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The list of parsed documents; load() refreshes it from the query. */
public class FirestoreArray<T> extends ArrayList<T> {
    public final Query query;
    private final ClassSnapshotParser<T> parser;

    public FirestoreArray(Query query, MetadataChanges metadataChanges, ClassSnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** Replaces the contents with the query's current results; on failure leaves them as they were. */
    public void load() throws FirebaseFirestoreException {
        List<Map<String, Object>> docs = query.get();
        clear();
        for (Map<String, Object> doc : docs) add(parser.parseSnapshot(doc));
    }
}
