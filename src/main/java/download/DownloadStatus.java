package download;

/**
 * Lifecycle of a download request.
 */
public enum DownloadStatus {
    RUNNING, UNKNOWN, QUEUED, CANCELLED, PAUSED, COMPLETED
}
