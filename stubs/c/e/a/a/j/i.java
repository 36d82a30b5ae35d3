// Stand-in for a PDF viewer listener the stand-in never calls.
package c.e.a.a.j;

/** Listener without methods here. */
public interface i {
}
