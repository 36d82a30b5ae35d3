// Stand-in for the PDF viewer's page fit policy.
package c.e.a.a.n;

/** How pages fit the view. */
public enum a_2 { WIDTH }
