package app.download.request;

import download.DownloadStatus;

/**
 * Runs on the main thread after a download completed: tells the listener unless the request was
 * cancelled meanwhile, then the request leaves the queue.
 */
public class DownloadCompleteTask implements Runnable {

    public final DownloadRequest request;

    public DownloadCompleteTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.status != DownloadStatus.CANCELLED && request.downloadListener != null) {
            request.downloadListener.e();
        }
        request.finish();
    }
}
