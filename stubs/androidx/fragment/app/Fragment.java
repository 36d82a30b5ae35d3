// Stand-in for androidx Fragment: its host mHost, the activity and strings.
package androidx.fragment.app;

import android.app.Activity;

/** A fragment attached to an activity through its host mHost. */
public class Fragment {
    public FragmentHostCallback mHost;

    /** The activity; throws when not attached. */
    public final Activity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost.activity;
    }

    public final String getString(int resId) {
        return requireActivity().getString(resId);
    }
}
