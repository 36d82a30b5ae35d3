// Stand-in for the PDF viewer's page-change listener.
package com.github.barteksc.pdfviewer.listener;

/** Told the page now shown. */
public interface OnPageChangeListener {
    void onPageChanged(int page);
}
