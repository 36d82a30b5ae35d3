package app.pdf;

import android.view.View;

import com.lorvavik.class9ncertsolutions.PDFActivity;

import java.util.Objects;

public class PdfUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final PDFActivity activity;

    public PdfUiVisibilityListener(PDFActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public void onSystemUiVisibilityChange(int vis) {
        // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN. The action bar gets s() while it is clear and
        // f() while it is set.
        if ((vis & 4) == 0) {
            b.b.c.a_2 actionBar = this.activity.s();
            // Throws NullPointerException when the activity returns no action bar.
            Objects.requireNonNull(actionBar);
            actionBar.s();
            return;
        }
        b.b.c.a_2 hiddenActionBar = this.activity.s();
        Objects.requireNonNull(hiddenActionBar);
        hiddenActionBar.f();
    }
}
