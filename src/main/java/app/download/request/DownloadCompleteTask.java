package app.download.request;

import download.DownloadProgress;
import download.DownloadStatus;

/**
 * Runs on the main thread after a download completed and its file is in place: unless the request
 * was cancelled meanwhile, the final progress goes out again (so rows redraw as downloaded) and the
 * listener is told; then the request leaves the queue.
 */
public class DownloadCompleteTask implements Runnable {

    public final DownloadRequest request;

    public DownloadCompleteTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.status != DownloadStatus.CANCELLED) {
            if (request.progressListener != null) {
                request.progressListener.onProgressing(new DownloadProgress(request.downloadedBytes, request.totalBytes));
            }
            if (request.downloadListener != null) request.downloadListener.onDownloadComplete();
        }
        request.finish();
    }
}
