package app.download.request;

import app.download.DownloadListener;
import com.lorvavik.class9ncertsolutions.MyApp;

import download.DownloadResult;
import download.DownloadStatus;
import download.executor.DownloadExecutors;
import download.executor.DownloadManager;
import download.task.DownloadRequestQueue;

import java.util.concurrent.Future;

/**
 * One download: where it comes from and goes to, its listeners and its live state.
 */
public class DownloadRequest {

    /**
     * Replaced by the redirect target when the server redirects.
     */
    public String url;
    public final String dirPath;
    public final String fileName;
    public int sequenceNumber;
    public Future<?> future;
    public MyApp.DownloadProgressListener progressListener;
    public DownloadListener downloadListener;
    public int downloadId;
    public volatile DownloadStatus status;
    public long totalBytes;
    public long downloadedBytes;
    public int chunkSize;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    /**
     * Called when the body starts streaming; the app has no start listener, so nothing is sent.
     */
    public void deliverStart() {
    }

    /**
     * On the main thread: reports the error unless the request was cancelled, then leaves the
     * queue.
     */
    public void deliverError(DownloadResult result) {
        ((DownloadExecutors) DownloadManager.getInstance().executors).mainExecutor.execute(() -> {
            if (status != DownloadStatus.CANCELLED && downloadListener != null) {
                downloadListener.onError(new Error(result.errorBody));
            }
            finish();
        });
    }

    /**
     * Removes this request from the queue (not a newer one with the same id).
     */
    public void finish() {
        DownloadRequestQueue.getInstance().currentRequestMap.remove(downloadId, this);
    }
}
