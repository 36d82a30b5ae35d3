package app.download.task.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Unbuffered writes to a file at the random-access file's position (seek to resume).
 */
public class FileOutput {

    public final RandomAccessFile randomAccessFile;
    public final FileOutputStream out;

    public FileOutput(File file) throws IOException {
        randomAccessFile = new RandomAccessFile(file, "rw");
        out = new FileOutputStream(randomAccessFile.getFD());
    }
}
