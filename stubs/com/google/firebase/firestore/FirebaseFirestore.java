// Stand-in for FirebaseFirestore: all instances share one in-memory store (see DocumentReference).
package com.google.firebase.firestore;

/** The Firestore database. */
public class FirebaseFirestore {
    /** Makes an instance; the arguments are not needed here. */
    public static FirebaseFirestore newInstance(Object context, Object app, Object authProvider, String database,
                                                FirestoreMultiDbComponent instanceRegistry, Object metadataProvider) {
        return new FirebaseFirestore();
    }

    /** The top-level collection with this id. */
    public CollectionReference collection(String id) {
        return new CollectionReference("", id);
    }
}
