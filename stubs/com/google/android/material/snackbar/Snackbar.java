// Stand-in for material Snackbar: a bar (FrameLayout c_4) added to the target while shown by the SnackbarManager.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A message bar with an optional action. */
public class Snackbar {
    /** Theme attributes read for the button and text styles. */
    public static final int[] s = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};
    public static final int LENGTH_INDEFINITE = -2;
    public final ViewGroup target;
    /** The bar view holding the content. */
    public final FrameLayout c_4;
    /** Duration: LENGTH_INDEFINITE, -1 short, 0 long, else milliseconds. */
    public int e;
    /** Whether it has an action. */
    public boolean r;
    /** Manager callback: show adds the bar to the target, dismiss removes it. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            target.addView(c_4);
        }

        @Override
        public void dismiss(int event) {
            target.removeView(c_4);
        }
    };

    /** contentCallback is unused (the content layout itself). */
    public Snackbar(ViewGroup target, View content, Object contentCallback) {
        this.target = target;
        c_4 = new FrameLayout(target.getContext());
        c_4.setBackgroundColor(0xFF323232);
        c_4.addView(content);
    }

    public int i() {
        return e;
    }
}
