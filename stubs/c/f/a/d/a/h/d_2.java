// Stand-in for Play Core's task executors.
package c.f.a.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for task listeners. */
public class d_2 {
    /** Posts to the main looper. */
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
