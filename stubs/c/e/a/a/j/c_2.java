// Stand-in for the PDF viewer's error listener.
package c.e.a.a.j;

/** Told why the document failed to load. */
public interface c_2 {
    void a(Throwable t);
}
