// Stand-in for androidx DrawerLayout: a FrameLayout whose child with layout_gravity start is the drawer, GONE while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/** Content plus a drawer shown on top of it while open. */
public class DrawerLayout extends FrameLayout {
    /** Told of each open and close; null until a caller creates it. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drawer open/close events. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) child.setVisibility(GONE);
    }

    /** The child with this layout gravity (e.g. Gravity.START), or null. */
    public View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (((LayoutParams) v.getLayoutParams()).gravity == gravity) return v;
        }
        return null;
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(int gravity) {
        View d = drawer(gravity);
        return d != null && d.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View d = drawer(gravity);
        if (d == null || isDrawerOpen(gravity)) return;
        d.setVisibility(VISIBLE);
        if (mListeners != null) for (DrawerListener l : mListeners) l.onDrawerOpened(d);
    }

    /** Closes the drawer. */
    public void closeDrawer(int gravity) {
        if (!isDrawerOpen(gravity)) return;
        View d = drawer(gravity);
        d.setVisibility(GONE);
        if (mListeners != null) for (DrawerListener l : mListeners) l.onDrawerClosed(d);
    }
}
