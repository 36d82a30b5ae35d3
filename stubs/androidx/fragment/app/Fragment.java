// Stand-in for androidx Fragment: host field s_2, e0() activity, x(int) string.
package androidx.fragment.app;

import android.app.Activity;

/** A fragment attached to an activity through its host s_2. */
public class Fragment {
    public b.l.b.o s_2;

    /** The activity; throws when not attached. */
    public final Activity e0() {
        if (s_2 == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return s_2.a;
    }

    public final String x(int resId) {
        return e0().getString(resId);
    }
}
