// Stand-in for the PDF viewer's default scroll handle (draws nothing here).
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Scroll handle placeholder. */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
