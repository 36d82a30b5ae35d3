package app.download;

/**
 * Marker type of progress listeners; MyApp.DownloadProgressListener adds the callback.
 */
public interface ProgressListener {
}
