// Stand-in for material's snackbar action click (short name c.f.a.c.y.o): runs the listener, then dismisses.
package c.f.a.c.y;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Snackbar action click. */
public class o implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        p manager = p.b();
        synchronized (manager.a) {
            if (manager.c(snackbar.m)) manager.a(manager.c, 1); // 1: dismissed by its action
            else if (manager.d(snackbar.m)) manager.a(manager.d, 1);
        }
    }
}
