// Stand-in for the AndroidPdfViewer renderer (not served by any registry here): counts pages with PDFBox, shows "Page n / count".
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/** Placeholder viewer: shows the current page number instead of rendering. */
public class PDFView extends TextView {
    public int page;
    public int pageCount;
    public c.e.a.a.j.f_2 pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Changes the page as a reader's scroll would; the page listener hears it. */
    public void jumpTo(int p) {
        page = Math.max(0, Math.min(p, pageCount - 1));
        setText("Page " + (page + 1) + " / " + pageCount);
        if (pageListener != null) pageListener.d(page);
    }

    /** Configurator: set the fields, then a() loads the document. */
    public class b_2 {
        public boolean b, c_4, k, l, o;
        public int j, p;
        public String m;
        public c.e.a.a.n.a_2 q;
        public c.e.a.a.l.a_2 n;
        public c.e.a.a.j.d_2 d;
        public c.e.a.a.j.c_2 e;
        public c.e.a.a.j.f_2 f;
        public c.e.a.a.j.h g;
        public c.e.a.a.j.i h;
        public final File source;

        public b_2(c.e.a.a.m.a_2 source, Object unused) {
            this.source = source.a;
        }

        /** Opens the file with password m (synchronously); reports the count and page, or the error to e. */
        public void a() {
            int count;
            try (PDDocument doc = Loader.loadPDF(source, m == null ? "" : m)) {
                count = doc.getNumberOfPages();
            } catch (Throwable t) {
                if (e != null) e.a(t);
                return;
            }
            pageCount = count;
            pageListener = f;
            if (d != null) d.d(count);
            jumpTo(j);
        }
    }
}
