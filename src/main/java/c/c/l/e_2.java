package c.c.l;

/**
 * Builder of a download request: the url and where the file goes.
 */
public class e_2 {

    public final String url;
    public final String dirPath;
    public final String fileName;

    public e_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
