// Stand-in for Play Core's in-app update module.
package c.f.a.d.a.a;

import android.content.Context;

/** Module that provides one update manager. */
public class h {
    public b_2 m;

    public h(Context context) {
    }

    /** The same manager each time. */
    public b_2 a() {
        if (m == null) m = new b_2();
        return m;
    }
}
