// Stand-in for Firestore's MetadataChanges.
package com.google.firebase.firestore;

/** Whether metadata-only changes are delivered. */
public enum MetadataChanges {
    EXCLUDE
}
