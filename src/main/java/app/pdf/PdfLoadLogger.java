package app.pdf;

import android.util.Log;

import com.lorvavik.class9ncertsolutions.PDFActivity;

/**
 * Logs the page count passed to d. The activity argument is not stored.
 */
public class PdfLoadLogger implements c.e.a.a.j.d_2 {
    public PdfLoadLogger(PDFActivity pdfActivity) {
    }

    @Override
    public void d(int i) {
        Log.d(PDFActivity.TAG, "loadComplete: totalPages " + i);
    }
}
