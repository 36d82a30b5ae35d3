package app.pdf;

import android.util.Log;

import com.lorvavik.class9ncertsolutions.PDFActivity;

/**
 * Logs only that an error occurred. The throwable and the activity are both unused.
 */
public class PdfErrorLogger implements c.e.a.a.j.c_2 {
    public PdfErrorLogger(PDFActivity pdfActivity) {
    }

    @Override
    public void a(Throwable th) {
        Log.d(PDFActivity.TAG, " onError");
    }
}
