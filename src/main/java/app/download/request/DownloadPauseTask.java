package app.download.request;

/**
 * Runs on the main thread after a download paused. The app sets no pause listener, and a paused
 * request stays queued, so there is nothing to deliver.
 */
public class DownloadPauseTask implements Runnable {

    public final DownloadRequest request;

    public DownloadPauseTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
    }
}
