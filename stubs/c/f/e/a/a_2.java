// Stand-in for a library type (c.f.e.a.a_2) that StringUtils names: something with a two-part title.
package c.f.e.a;

/** Has a title made of two strings. */
public interface a_2 {
    String Y();

    String P();
}
