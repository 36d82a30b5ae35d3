/*
 * Posts each runnable to the main looper, so it runs later on the main thread, never inline.
 */
package download.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs callbacks on the main thread.
 */
public class CallbackExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
