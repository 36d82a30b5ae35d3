// Stand-in for Firestore's CollectionReference.
package com.google.firebase.firestore;

import java.util.Objects;

/** A collection; as a query it returns all its documents. */
public class CollectionReference extends Query {
    /** parent is "" or a document path ending in "/"; a null id throws, as Firestore's does. */
    CollectionReference(String parent, String id) {
        super(parent + Objects.requireNonNull(id, "Provided collection path must not be null."), null);
    }

    /** The document with this id. */
    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + Objects.requireNonNull(id, "Provided document path must not be null."));
    }
}
