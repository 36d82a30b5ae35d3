// Stand-in for Firestore's Query (c.f.c.s.t): computed from the in-memory store on each run.
package c.f.c.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Documents directly under a collection, optionally ordered by a field. */
public class t {
    final String path;
    final String orderBy;

    t(String path, String orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    /** This query ordered ascending by field; documents without it are left out. */
    public t a(String field) {
        return new t(path, field);
    }

    /** Runs the query: the matching documents' fields, in order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Map<String, Object>> get() throws k {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> d : h.STORE.subMap(path + "/", path + "0").entrySet()) {
            if (d.getKey().indexOf('/', path.length() + 1) < 0 && (orderBy == null || d.getValue().get(orderBy) != null)) {
                docs.add(d.getValue());
            }
        }
        if (orderBy != null) docs.sort((x, y) -> {
            Object a = x.get(orderBy), b = y.get(orderBy);
            if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return ((Comparable) a).compareTo(b);
        });
        return docs;
    }

    /** Runs onChange after each write of a document directly under this collection, until the returned handle runs. */
    public Runnable listen(Runnable onChange) {
        Consumer<String> l = p -> {
            if (p.equals(path)) onChange.run();
        };
        h.LISTENERS.add(l);
        return () -> h.LISTENERS.remove(l);
    }
}
