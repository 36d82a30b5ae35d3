package download;

import java.io.Serializable;

/**
 * A serializable snapshot of byte counts, carried as the payload of a progress message to the main
 * thread.
 */
public class DownloadProgress implements Serializable {

    /**
     * Current bytes downloaded
     */
    public long currentBytes;

    /**
     * Total bytes to be downloaded
     */
    public long totalBytes;

    /**
     * Constructor to create a new Progress instance
     *
     * @param currentBytes currentBytes
     * @param totalBytes   totalBytes
     */
    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{" +
                "currentBytes=" + currentBytes +
                ", totalBytes=" + totalBytes +
                '}';
    }
}
