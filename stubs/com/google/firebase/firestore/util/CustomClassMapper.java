// Stand-in for Firestore's CustomClassMapper: builds deserialization errors.
package com.google.firebase.firestore.util;

/** Builds the error for a value that cannot be read into a class. */
public class CustomClassMapper {
    /** Path of the field being read; empty for the top level. */
    public static class ErrorPath {
        public final String path;

        public ErrorPath(String path) {
            this.path = path;
        }
    }

    /** Returns (does not throw) the error, naming the field when the path is not empty. */
    public static RuntimeException deserializeError(ErrorPath path, String message) {
        String text = "Could not deserialize object. " + message;
        if (path != null && !path.path.isEmpty()) text += " (found in field '" + path.path + "')";
        return new RuntimeException(text);
    }
}
