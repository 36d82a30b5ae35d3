package app.pdf;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.lorvavik.class9ncertsolutions.PDFActivity;

/**
 * Logs the page count passed to loadComplete. The activity argument is not stored.
 */
public class PdfLoadLogger implements OnLoadCompleteListener {
    public PdfLoadLogger(PDFActivity pdfActivity) {
    }

    @Override
    public void loadComplete(int i) {
        Log.d(PDFActivity.TAG, "loadComplete: totalPages " + i);
    }
}
