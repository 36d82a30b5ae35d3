/*
 * Keeps poolSize threads; core equals max and the queue is unbounded, so extra downloads wait in
 * order instead of spawning threads or being rejected.
 */
package download.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fixed pool of download threads.
 */
public class DownloadThreadPool extends ThreadPoolExecutor {

    public DownloadThreadPool(int poolSize, ThreadFactory threadFactory) {
        super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory);
    }
}
