// Stand-in for Play Core's null checks and cached in-app update component.
package c.f.a.c;

/** Holds the per-process update component; null checks. */
public class a_2 {
    public static c.f.a.d.a.a.w a;

    /** Throws NullPointerException naming the class when o is null. */
    public static void w0(Object o, Class<?> c) {
        if (o == null) throw new NullPointerException(c.getCanonicalName() + " must be set");
    }

    /** Throws NullPointerException with message when o is null. */
    public static void v(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
    }
}
