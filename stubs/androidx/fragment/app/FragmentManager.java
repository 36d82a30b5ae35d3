// Stand-in for androidx FragmentManager: hands its host to the fragments it shows.
package androidx.fragment.app;

/** Fragment manager of an activity. */
public class FragmentManager {
    public final FragmentHostCallback host;

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }
}
