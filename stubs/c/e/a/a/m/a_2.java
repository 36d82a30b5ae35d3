// Stand-in for the PDF viewer's file document source.
package c.e.a.a.m;

import java.io.File;

/** Document source backed by a file. */
public class a_2 {
    public final File a;

    public a_2(File file) {
        a = file;
    }
}
