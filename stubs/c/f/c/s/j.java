// Stand-in for FirebaseFirestore (c.f.c.s.j): all instances share one in-memory store (see h).
package c.f.c.s;

/** The Firestore database. */
public class j {
    /** Makes an instance; the arguments are not needed here. */
    public static j b(Object context, Object databaseId, Object credentials, String name, m component, Object queue) {
        return new j();
    }

    /** The top-level collection with this id. */
    public e a(String id) {
        return new e("", id);
    }
}
