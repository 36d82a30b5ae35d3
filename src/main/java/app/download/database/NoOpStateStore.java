package app.download.database;

/**
 * Download-state store that keeps nothing, so every download starts from zero.
 */
public class NoOpStateStore {

    public DownloadModel find(int id) {
        return null;
    }

    public void insert(int id, DownloadModel model) {
    }

    public void update(int id, long downloadedBytes) {
    }

    public void remove(int id) {
    }
}
