// Stand-in for androidx ActionBarDrawerToggle (short name b.b.c.c_2): the toolbar's navigation button opens/closes the drawer.
package b.b.c;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

/** Drawer toggle; a DrawerLayout listener. */
public class c_2 implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate a;
    public final DrawerLayout b;
    /** Indicator drawable; its level follows the drawer position (0 closed, 10000 open). */
    public final Drawable c;
    public boolean e = true;
    public final int f;
    public final int g;
    /** Whether the missing-icon warning was logged. */
    public boolean h;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        a = new ToolbarDelegate(toolbar);
        b = drawer;
        f = openRes;
        g = closeRes;
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.WHITE);
        icon.setSize(48, 48);
        c = icon;
        toolbar.setNavigationIcon(c);
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n(Gravity.START)) b.b(Gravity.START);
            else b.openDrawer(Gravity.START);
        });
    }

    /** Drawer opened. */
    @Override
    public void b(View drawerView) {
        e(1.0F);
        if (e) a.a(g);
    }

    /** Drawer closed. */
    @Override
    public void d(View drawerView) {
        e(0.0F);
        if (e) a.a(f);
    }

    public void e(float position) {
        c.setLevel((int) (position * 10000));
    }

    /** The toolbar's navigation button. */
    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void a(int descriptionRes) {
            toolbar.setNavigationContentDescription(descriptionRes);
        }

        public boolean d() {
            return toolbar.getNavigationIcon() != null;
        }

        public void b(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            a(descriptionRes);
        }
    }
}
