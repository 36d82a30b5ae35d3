// Stand-in for FirebaseUI's FirestoreArray (c.d.a.b.c_2): the parsed results of a query.
package c.d.a.b;

import c.f.c.s.k;
import c.f.c.s.q;
import c.f.c.s.t;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The list of parsed documents; load() refreshes it from the query. */
public class c_2<T> extends ArrayList<T> {
    public final t query;
    private final b_2<T> parser;

    public c_2(t query, q metadataChanges, b_2<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** Replaces the contents with the query's current results; on failure leaves them as they were. */
    public void load() throws k {
        List<Map<String, Object>> docs = query.get();
        clear();
        for (Map<String, Object> doc : docs) add(parser.parseSnapshot(doc));
    }
}
