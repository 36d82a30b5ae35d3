/*
 * PDF viewer error listener that logs the throwable under the "file" tag and then deletes the
 * given file if it exists. The activity argument is not stored.
 */
package app.pdf;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.lorvavik.class9ncertsolutions.PDFActivity;

import app.text.StringUtils;

import java.io.File;

public class PdfDeleteOnError implements OnErrorListener {
    public final File file;

    public PdfDeleteOnError(PDFActivity pdfActivity, File file2) {
        this.file = file2;
    }

    @Override
    public void onError(Throwable th) {
        Log.e("file", StringUtils.newBuilder("file").append(th.toString()).toString());
        try {
            if (this.file.exists()) {
                this.file.delete();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
