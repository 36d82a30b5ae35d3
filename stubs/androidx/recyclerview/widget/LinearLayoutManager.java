// Stand-in for androidx LinearLayoutManager: RecyclerView shows one item per row.
package androidx.recyclerview.widget;

import android.content.Context;

/** One item per row. */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
