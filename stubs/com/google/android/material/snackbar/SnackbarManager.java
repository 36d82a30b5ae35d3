// Stand-in for material SnackbarManager: one snackbar shown at a time, timeouts on the main looper.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Snackbar manager: c is the shown record, d the waiting one; callers hold lock a. */
public class SnackbarManager {
    private static SnackbarManager instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public SnackbarRecord c;
    public SnackbarRecord d;

    /** Show/dismiss callback of a snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A snackbar's record: duration b and its callback. */
    public static class SnackbarRecord {
        public final Callback callback;
        public int b;

        public SnackbarRecord(int duration, Callback callback) {
            b = duration;
            this.callback = callback;
        }
    }

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    public boolean c(Callback cb) {
        return c != null && c.callback == cb;
    }

    public boolean d(Callback cb) {
        return d != null && d.callback == cb;
    }

    /** Schedules the record's dismissal after its duration; none when indefinite (-2). */
    public void g(SnackbarRecord r) {
        if (r.b == -2) return;
        b.removeCallbacksAndMessages(r);
        long ms = r.b == -1 ? 1500 : r.b == 0 ? 2750 : r.b;
        b.postAtTime(() -> {
            synchronized (a) {
                if (r == c || r == d) a(r, 2); // 2: timeout
            }
        }, r, SystemClock.uptimeMillis() + ms);
    }

    /** Dismisses the record; when it was shown, the waiting one is shown next. */
    public boolean a(SnackbarRecord r, int event) {
        b.removeCallbacksAndMessages(r);
        r.callback.dismiss(event);
        if (r == c) {
            c = null;
            h();
        } else if (r == d) {
            d = null;
        }
        return true;
    }

    /** Makes the waiting record current and shows it. */
    public void h() {
        if (d == null) return;
        c = d;
        d = null;
        c.callback.show();
        g(c);
    }
}
