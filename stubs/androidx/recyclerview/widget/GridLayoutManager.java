// Stand-in for androidx GridLayoutManager: RecyclerView shows rows of spans items.
package androidx.recyclerview.widget;

import android.content.Context;

/** Rows of spans equal-width items. */
public class GridLayoutManager extends LinearLayoutManager {
    public final int spans;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        spans = spanCount;
    }
}
