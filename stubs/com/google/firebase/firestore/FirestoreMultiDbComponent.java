// Stand-in for Firestore's multi-instance component.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** Firestore instances by database name, plus what FirebaseFirestore.newInstance takes (unused here, so null). */
public class FirestoreMultiDbComponent {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public Object app, context, authProvider, metadataProvider;
}
