// Stand-in for material SnackbarManager (short name c.f.a.c.y.p): one snackbar shown at a time, timeouts on the main looper.
package c.f.a.c.y;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Snackbar manager: c is the shown record, d the waiting one; callers hold lock a. */
public class p {
    private static p instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public c_2 c;
    public c_2 d;

    /** Show/dismiss callback of a snackbar. */
    public interface b_2 {
        void a();

        void b(int event);
    }

    /** A snackbar's record: duration b, callback a. */
    public static class c_2 {
        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            b = duration;
            a = callback;
        }
    }

    public static synchronized p b() {
        if (instance == null) instance = new p();
        return instance;
    }

    public boolean c(b_2 cb) {
        return c != null && c.a == cb;
    }

    public boolean d(b_2 cb) {
        return d != null && d.a == cb;
    }

    /** Schedules the record's dismissal after its duration; none when indefinite (-2). */
    public void g(c_2 r) {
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
    public boolean a(c_2 r, int event) {
        b.removeCallbacksAndMessages(r);
        r.a.b(event);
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
        c.a.a();
        g(c);
    }
}
