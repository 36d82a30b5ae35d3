// Stand-in for Firestore's CollectionReference (c.f.c.s.e).
package c.f.c.s;

/** A collection; as a query it returns all its documents. */
public class e extends t {
    /** parent is "" or a document path ending in "/"; a null id makes the path invalid (null). */
    e(String parent, String id) {
        super(parent == null || id == null ? null : parent + id, null);
    }

    /** The document with this id. */
    public h b(String id) {
        return new h(path == null || id == null ? null : path + "/" + id);
    }
}
