package download;

/**
 * Outcome of a failed download: the server's error body, when there was one.
 */
public class DownloadResult {

    public String errorBody;
}
