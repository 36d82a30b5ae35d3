package download.task;

import app.download.database.DownloadModel;
import app.download.http.DefaultHttpClient;
import app.download.request.DownloadRequest;
import app.download.task.file.FileOutput;
import download.DownloadProgress;
import download.DownloadStatus;
import download.progress.ProgressHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * State and steps of one DownloadRunnable run.
 */
public class DownloadTask {

    public final DownloadRequest request;
    public ProgressHandler progressHandler;
    /**
     * Temporary file path.
     */
    public String path;
    public DefaultHttpClient connection;
    public int responseCode;
    public String eTag;
    public boolean resuming;
    public long totalBytes;
    public InputStream inputStream;
    public FileOutput outputStream;
    public int lastPercent = -1;
    public long lastSyncBytes;
    public long lastSyncTime;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public DownloadModel loadModel() {
        return DownloadComponents.stateStore.find(request.downloadId);
    }

    public void saveModel() {
        DownloadComponents.stateStore.insert(request.downloadId,
                new DownloadModel(request.totalBytes, request.downloadedBytes));
    }

    public void removeModel() {
        DownloadComponents.stateStore.remove(request.downloadId);
    }

    /**
     * True when saved state exists but the server sent the whole file: the state is dropped and
     * both byte counts restart from zero.
     */
    public boolean checkFreshStart(DownloadModel model) {
        if (model == null || responseCode == 206) return false;
        removeModel();
        request.downloadedBytes = 0L;
        request.totalBytes = 0L;
        return true;
    }

    /**
     * Reads a stream to text and closes it; null gives null.
     */
    public String readStream(InputStream in) throws IOException {
        if (in == null) return null;
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }

    public void deleteTempFile() {
        new File(path).delete();
    }

    /**
     * Posts progress to the main thread unless cancelled: once per whole percent when the total is
     * known, and always when current reaches the total.
     */
    public void sendProgress() {
        if (progressHandler == null || request.status == DownloadStatus.CANCELLED) return;
        long current = request.downloadedBytes;
        if (totalBytes > 0 && current < totalBytes) {
            int percent = (int) (current * 100 / totalBytes);
            if (percent == lastPercent) return;
            lastPercent = percent;
        }
        progressHandler.obtainMessage(1, new DownloadProgress(current, totalBytes)).sendToTarget();
    }

    /**
     * Syncs after at least 64 KB and 2 s since the last sync.
     */
    public void syncIfNeeded(FileOutput output) throws IOException {
        long now = System.currentTimeMillis();
        if (request.downloadedBytes - lastSyncBytes > 65536 && now - lastSyncTime > 2000) {
            sync(output);
            lastSyncBytes = request.downloadedBytes;
            lastSyncTime = now;
        }
    }

    /**
     * Forces written bytes to disk and records them for a resumable download.
     */
    public void sync(FileOutput output) throws IOException {
        output.randomAccessFile.getFD().sync();
        if (resuming) DownloadComponents.stateStore.update(request.downloadId, request.downloadedBytes);
    }

    /**
     * Closes the file, the response stream and the connection, ignoring failures; a cancelled
     * download's temp file is removed.
     */
    public void closeQuietly(FileOutput output) {
        try {
            if (output != null) output.randomAccessFile.close();
        } catch (IOException ignored) {
        }
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException ignored) {
        }
        if (connection != null && connection.connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection.connection).disconnect();
        }
        if (request.status == DownloadStatus.CANCELLED) deleteTempFile();
    }
}
