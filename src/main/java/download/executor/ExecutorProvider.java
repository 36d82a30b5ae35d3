package download.executor;

/**
 * Type of DownloadManager.executors; DownloadExecutors is the one implementation.
 */
public interface ExecutorProvider {
}
