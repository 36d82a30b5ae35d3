// Stand-in for the AndroidPdfViewer renderer (not served by any registry here): counts pages with PDFBox, shows "Page n / count".
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/** Placeholder viewer: shows the current page number instead of rendering. */
public class PDFView extends TextView {
    public int page;
    public int pageCount;
    public OnPageChangeListener pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Changes the page as a reader's scroll would; the page listener hears it. */
    public void jumpTo(int p) {
        page = Math.max(0, Math.min(p, pageCount - 1));
        setText("Page " + (page + 1) + " / " + pageCount);
        if (pageListener != null) pageListener.onPageChanged(page);
    }

    /** Configurator: set the fields, then load() opens the document. */
    public class Configurator {
        public boolean b, c_4, k, l, o;
        public int defaultPage, p;
        public String password;
        public FitPolicy pageFitPolicy;
        public DefaultScrollHandle scrollHandle;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnErrorListener onErrorListener;
        public OnPageChangeListener onPageChangeListener;
        public c.e.a.a.j.h g;
        public c.e.a.a.j.i h;
        public final File source;

        public Configurator(FileSource source, Object unused) {
            this.source = source.file;
        }

        /** Opens the file with the password (synchronously); reports the count and page, or the error. */
        public void load() {
            int count;
            try (PDDocument doc = Loader.loadPDF(source, password == null ? "" : password)) {
                count = doc.getNumberOfPages();
            } catch (Throwable t) {
                if (onErrorListener != null) onErrorListener.onError(t);
                return;
            }
            pageCount = count;
            pageListener = onPageChangeListener;
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(count);
            jumpTo(defaultPage);
        }
    }
}
