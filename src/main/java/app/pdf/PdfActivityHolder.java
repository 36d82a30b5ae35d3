/*
 * Stores the given PDF activity in a final field and declares no other members.
 */
package app.pdf;

import com.lorvavik.class9ncertsolutions.PDFActivity;

public class PdfActivityHolder implements c.e.a.a.j.i {
    public final PDFActivity activity;

    public PdfActivityHolder(PDFActivity pdfActivity) {
        this.activity = pdfActivity;
    }
}
