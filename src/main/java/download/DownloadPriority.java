package download;

/**
 * Priority of a download; the app runs every download at MEDIUM.
 */
public enum DownloadPriority {
    MEDIUM
}
