// Stand-in for the PDF viewer's load-complete listener.
package c.e.a.a.j;

/** Told the page count once the document is loaded. */
public interface d_2 {
    void d(int pages);
}
