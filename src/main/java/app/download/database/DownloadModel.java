package app.download.database;

/**
 * Saved state of a resumable download.
 */
public class DownloadModel {

    public long totalBytes;
    public long downloadedBytes;

    public DownloadModel(long totalBytes, long downloadedBytes) {
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
    }
}
