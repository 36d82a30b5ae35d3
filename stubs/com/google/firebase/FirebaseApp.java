// Stand-in for FirebaseApp: one default app holding one Firestore component.
package com.google.firebase;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

/** The Firebase app. */
public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /** The app's components. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    /** The default app. */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** Checks the app is usable; it is never deleted here. */
    public void checkNotDeleted() {
    }

    /** Component registry; holds only the Firestore component. */
    public static class ComponentRuntime {
        private final FirestoreMultiDbComponent firestore = new FirestoreMultiDbComponent();

        public <T> T get(Class<T> type) {
            return type.cast(type == FirestoreMultiDbComponent.class ? firestore : null);
        }
    }
}
