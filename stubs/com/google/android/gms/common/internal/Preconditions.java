// Stand-in for Play services' Preconditions: the null check Firebase callers use.
package com.google.android.gms.common.internal;

/** Argument checks. */
public class Preconditions {
    /** Throws NullPointerException with message when o is null. */
    public static void checkNotNull(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
    }
}
