// Stand-in for androidx RecyclerView: a ScrollView holding one bound row per item (or grid rows of spans items).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** Scrolling list that creates a holder for every item and rebinds them all on change. */
public class RecyclerView extends ScrollView {
    public final LinearLayout list;
    public final List<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;
    public LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.views.remove(this);
        adapter = a;
        if (a != null) a.views.add(this);
        refresh(true);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        refresh(true);
    }

    public void setHasFixedSize(boolean fixed) {
    }

    /** Short description for messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager;
    }

    /** Binds every item, first recreating the holders when asked or when the count changed. */
    @SuppressWarnings("unchecked")
    void refresh(boolean recreate) {
        int n = adapter == null ? 0 : adapter.getItemCount();
        if (recreate || holders.size() != n) {
            list.removeAllViews();
            holders.clear();
            int spans = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spans : 1;
            LinearLayout row = list;
            for (int i = 0; i < n; i++) {
                if (spans > 1 && i % spans == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(spans);
                    list.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                ViewHolder h = adapter.onCreateViewHolder(row, 0);
                if (spans > 1) row.addView(h.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                else row.addView(h.itemView);
                holders.add(h);
            }
        }
        for (int i = 0; i < n; i++) {
            holders.get(i).position = i;
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /** Creates and binds holders for a RecyclerView. */
    public static abstract class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebinds all items in the attached RecyclerViews on the calling thread. */
        public final void notifyDataSetChanged() {
            for (RecyclerView r : new ArrayList<>(views)) r.refresh(false);
        }
    }

    /** One item's view. */
    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position last bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
