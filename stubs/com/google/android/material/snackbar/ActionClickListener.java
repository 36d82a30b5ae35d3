// Stand-in for material's snackbar action click: runs the listener, then dismisses.
package com.google.android.material.snackbar;

import android.view.View;

/** Snackbar action click. */
public class ActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public ActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.a) {
            if (manager.c(snackbar.managerCallback)) manager.a(manager.c, 1); // 1: dismissed by its action
            else if (manager.d(snackbar.managerCallback)) manager.a(manager.d, 1);
        }
    }
}
