package app.download.http;

import app.download.request.DownloadRequest;
import download.task.DownloadComponents;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * One connection to a request's url, set up from DownloadComponents. Redirects are left to
 * DownloadUtils.getRedirectedConnectionIfAny.
 */
public class DefaultHttpClient {

    public URLConnection connection;

    public DefaultHttpClient newInstance() {
        return new DefaultHttpClient();
    }

    /**
     * Opens request.url, asking for the rest of the file when bytes were already downloaded.
     */
    public void connect(DownloadRequest request) throws IOException {
        connection = new URL(request.url).openConnection();
        connection.setReadTimeout(DownloadComponents.readTimeout);
        connection.setConnectTimeout(DownloadComponents.connectTimeout);
        connection.addRequestProperty("User-Agent", DownloadComponents.userAgent);
        if (request.downloadedBytes != 0L) {
            connection.addRequestProperty("Range", "bytes=" + request.downloadedBytes + "-");
        }
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
        connection.connect();
    }

    /**
     * The HTTP status, or 200 for a non-HTTP url.
     */
    public int getResponseCode() throws IOException {
        return connection instanceof HttpURLConnection
                ? ((HttpURLConnection) connection).getResponseCode() : 200;
    }
}
