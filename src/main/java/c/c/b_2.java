package c.c;

/**
 * Download listener, called on the main thread.
 */
public interface b_2 {

    /**
     * The download failed.
     */
    void d(Error error);

    /**
     * The download completed.
     */
    void e();
}
