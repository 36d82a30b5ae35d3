/*
 * Implements c.e.a.a.j.h with an empty constructor that ignores the activity.
 */
package app.pdf;

import com.lorvavik.class9ncertsolutions.PDFActivity;

public class PdfNoOpListener implements c.e.a.a.j.h {
    public PdfNoOpListener(PDFActivity pdfActivity) {
    }
}
