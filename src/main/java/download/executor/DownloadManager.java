/*
 * One eagerly created instance holds the executors, so every caller of getInstance shares one
 * executor set.
 */
package download.executor;

/**
 * Process-wide holder of the download executors.
 */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();

    public final ExecutorProvider executors = new DownloadExecutors();

    public static DownloadManager getInstance() {
        return instance;
    }
}
