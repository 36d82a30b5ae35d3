package download.task;

import app.download.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The queue of downloads: queued and running requests by id, until they finish or are cancelled.
 */
public class DownloadRequestQueue {

    private static final DownloadRequestQueue instance = new DownloadRequestQueue();

    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();
    /**
     * Source of sequence numbers.
     */
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public static DownloadRequestQueue getInstance() {
        return instance;
    }
}
