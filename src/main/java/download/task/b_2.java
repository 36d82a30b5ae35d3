package download.task;

import app.download.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The queue of downloads: queued and running requests by id, until they finish or are cancelled.
 */
public class b_2 {

    private static final b_2 instance = new b_2();

    public final Map<Integer, DownloadRequest> a = new ConcurrentHashMap<>();
    /**
     * Source of sequence numbers.
     */
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return instance;
    }
}
