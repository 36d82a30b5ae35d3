// Stand-in for the PDF viewer's page-change listener.
package c.e.a.a.j;

/** Told the page now shown. */
public interface f_2 {
    void d(int page);
}
