// Stand-in for Play Core's cached in-app update component and its builder check.
package com.google.android.play.core.appupdate;

/** Holds the per-process update component. */
public class AppUpdateManagerFactory {
    public static AppUpdateComponent component;

    /** Throws NullPointerException naming the class when o is null. */
    public static void checkBuilderRequirement(Object o, Class<?> c) {
        if (o == null) throw new NullPointerException(c.getCanonicalName() + " must be set");
    }
}
