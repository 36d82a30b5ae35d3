package download.task;

import app.download.database.NoOpStateStore;
import app.download.http.DefaultHttpClient;

/**
 * Downloader configuration, set by MyApp before each download (through the instance) and read by
 * the download code.
 */
public class DownloadComponents {

    public static final DownloadComponents instance = new DownloadComponents();

    /**
     * Timeouts in milliseconds.
     */
    public static int readTimeout;
    public static int connectTimeout;
    public static String userAgent;
    public static DefaultHttpClient httpClient;
    public static NoOpStateStore stateStore;
}
