// Stand-in for the PDF viewer's load-complete listener.
package com.github.barteksc.pdfviewer.listener;

/** Told the page count once the document is loaded. */
public interface OnLoadCompleteListener {
    void loadComplete(int pages);
}
