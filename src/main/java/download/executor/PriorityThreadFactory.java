/*
 * Creates plain threads that lower their own priority to background at the start of run and then
 * run the given task.
 */
package download.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    // the argument is not used; threads always get background priority
    public PriorityThreadFactory(int threadPriority) {
    }

    @Override
    public Thread newThread(final Runnable r) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The priority is set inside the new thread because setThreadPriority changes
                    // the calling thread; any failure is ignored so the task still runs.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                }
                r.run();
            }
        };
        return new Thread(runnable);
    }

}
