// Stand-in for Firestore's MetadataChanges (c.f.c.s.q).
package c.f.c.s;

/** Whether metadata-only changes are delivered. */
public enum q {
    EXCLUDE
}
