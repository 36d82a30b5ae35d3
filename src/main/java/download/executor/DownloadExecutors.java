/*
 * Builds the executors used by downloads: a DownloadThreadPool of poolSize background-priority
 * threads, a single-thread executor, and mainExecutor, through which DownloadRunnable posts
 * completion and pause callbacks.
 */
package download.executor;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DownloadExecutors implements ExecutorProvider {

    /**
     * Twice the core count plus one, so a 4-core device gets 9 threads.
     */
    public static final int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public final Executor mainExecutor;
    public final Executor singleExecutor;
    public final DownloadThreadPool downloadPool;

    public DownloadExecutors() {

        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);

        downloadPool = new DownloadThreadPool(poolSize, priorityThreadFactory);

        singleExecutor = Executors.newSingleThreadExecutor();

        mainExecutor = new CallbackExecutor();
    }
}
