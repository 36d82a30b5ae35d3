// Stand-in for the PDF viewer's default scroll handle (draws nothing here).
package c.e.a.a.l;

import android.content.Context;

/** Scroll handle placeholder. */
public class a_2 {
    public a_2(Context context) {
    }
}
