/*
 * PDF viewer error listener that only logs a fixed debug message under the activity's tag,
 * ignoring the throwable.
 */
package app.pdf;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.lorvavik.class9ncertsolutions.PDFActivity;

public class PdfErrorLogger implements OnErrorListener {
    public PdfErrorLogger(PDFActivity pdfActivity) {
    }

    @Override
    public void onError(Throwable th) {
        Log.d(PDFActivity.TAG, " onError");
    }
}
