// Stand-in for FirebaseUI's FirestoreRecyclerOptions (c.d.a.b.d_2).
package c.d.a.b;

/** Options of a FirestoreRecyclerAdapter: the list it shows (owner and the last argument are unused). */
public class d_2<T> {
    public final c_2<T> snapshots;

    public d_2(c_2<T> snapshots, Object owner, Object x) {
        this.snapshots = snapshots;
    }
}
