// Stand-in for Firestore's CustomClassMapper (c.f.c.s.g0.j): builds deserialization errors.
package c.f.c.s.g0;

/** Builds the error for a value that cannot be read into a class. */
public class j {
    /** Path of the field being read; empty for the top level. */
    public static class c_2 {
        public final String path;

        public c_2(String path) {
            this.path = path;
        }
    }

    /** Returns (does not throw) the error, naming the field when the path is not empty. */
    public static RuntimeException b(c_2 path, String message) {
        String text = "Could not deserialize object. " + message;
        if (path != null && !path.path.isEmpty()) text += " (found in field '" + path.path + "')";
        return new RuntimeException(text);
    }
}
