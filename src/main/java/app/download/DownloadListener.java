package app.download;

/**
 * Download listener, called on the main thread.
 */
public interface DownloadListener {

    /**
     * The download failed.
     */
    void onError(Error error);

    /**
     * The download completed.
     */
    void onDownloadComplete();
}
