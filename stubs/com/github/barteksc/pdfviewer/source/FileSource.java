// Stand-in for the PDF viewer's file document source.
package com.github.barteksc.pdfviewer.source;

import java.io.File;

/** Document source backed by a file. */
public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
