// Stand-in for Firestore's CollectionReference (c.f.c.s.e).
package c.f.c.s;

import java.util.Objects;

/** A collection; as a query it returns all its documents. */
public class e extends t {
    /** parent is "" or a document path ending in "/"; a null id throws, as Firestore's does. */
    e(String parent, String id) {
        super(parent + Objects.requireNonNull(id, "Provided collection path must not be null."), null);
    }

    /** The document with this id. */
    public h b(String id) {
        return new h(path + "/" + Objects.requireNonNull(id, "Provided document path must not be null."));
    }
}
