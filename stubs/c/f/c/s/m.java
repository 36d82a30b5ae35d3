// Stand-in for Firestore's multi-instance component (c.f.c.s.m).
package c.f.c.s;

import java.util.HashMap;
import java.util.Map;

/** Firestore instances by database name, plus what j.b takes (unused here, so null). */
public class m {
    public final Map<String, j> a = new HashMap<>();
    public Object b, c, d, e;
}
