package download;

import app.download.http.DefaultHttpClient;
import app.download.request.DownloadRequest;
import download.task.DownloadRequestQueue;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download helpers: cancelling, file paths and redirects.
 */
public class DownloadUtils {

    /**
     * Cancels download id: status CANCELLED, worker interrupted, temp file removed, out of the
     * queue. An unknown id does nothing.
     */
    public static void cancel(int id) {
        DownloadRequest request = DownloadRequestQueue.getInstance().currentRequestMap.remove(id);
        if (request == null) return;
        request.status = DownloadStatus.CANCELLED;
        if (request.future != null) request.future.cancel(true);
        new File(getTempPath(request.dirPath, request.fileName)).delete();
    }

    /**
     * Final path of a download.
     */
    public static String getPath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName;
    }

    /**
     * Temporary path the download is written to.
     */
    public static String getTempPath(String dirPath, String fileName) {
        return getPath(dirPath, fileName) + ".temp";
    }

    /**
     * Moves the file at from to to, replacing it.
     */
    public static void renameFileName(String from, String to) throws IOException {
        File target = new File(to);
        if (target.exists() && !target.delete() || !new File(from).renameTo(target)) {
            throw new IOException("Rename failed: " + from);
        }
    }

    /**
     * Follows 3xx redirects (Location header), moving request.url to each target; more than 10
     * throws IllegalAccessException.
     */
    public static DefaultHttpClient getRedirectedConnectionIfAny(DefaultHttpClient client, DownloadRequest request)
            throws IOException, IllegalAccessException {
        int redirects = 0;
        int code = client.getResponseCode();
        String location = client.connection.getHeaderField("Location");
        while (code / 100 == 3 && location != null) {
            // Each redirect's own connection is released before the next one opens.
            ((HttpURLConnection) client.connection).disconnect();
            if (++redirects > 10) throw new IllegalAccessException("Too many redirects");
            request.url = new URL(client.connection.getURL(), location).toString();
            client = client.newInstance();
            client.connect(request);
            code = client.getResponseCode();
            location = client.connection.getHeaderField("Location");
        }
        return client;
    }
}
