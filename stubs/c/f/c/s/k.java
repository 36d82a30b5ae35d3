// Stand-in for FirebaseFirestoreException (c.f.c.s.k).
package c.f.c.s;

/** A failed Firestore operation. */
public class k extends Exception {
    public k(String message) {
        super(message);
    }
}
