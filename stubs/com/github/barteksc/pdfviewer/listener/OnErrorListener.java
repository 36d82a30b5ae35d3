// Stand-in for the PDF viewer's error listener.
package com.github.barteksc.pdfviewer.listener;

/** Told why the document failed to load. */
public interface OnErrorListener {
    void onError(Throwable t);
}
