// Stand-in for FirebaseApp (c.f.c.c_2): one default app holding one Firestore component.
package c.f.c;

import c.f.c.s.m;

/** The Firebase app. */
public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    /** The app's components. */
    public final Components d = new Components();

    /** The default app. */
    public static c_2 b() {
        return DEFAULT;
    }

    /** Checks the app is usable; it is never deleted here. */
    public void a() {
    }

    /** Component registry; holds only the Firestore component. */
    public static class Components {
        private final m firestore = new m();

        public <T> T a(Class<T> type) {
            return type.cast(type == m.class ? firestore : null);
        }
    }
}
