// Stand-in for FirebaseUI's FirestoreRecyclerOptions.
package com.firebase.ui.firestore;

/** Options of a FirestoreRecyclerAdapter: the list it shows (owner and the last argument are unused). */
public class FirestoreRecyclerOptions<T> {
    public final FirestoreArray<T> snapshots;

    public FirestoreRecyclerOptions(FirestoreArray<T> snapshots, Object owner, Object x) {
        this.snapshots = snapshots;
    }
}
