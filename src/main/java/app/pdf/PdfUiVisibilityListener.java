package app.pdf;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.lorvavik.class9ncertsolutions.PDFActivity;

import java.util.Objects;

public class PdfUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final PDFActivity activity;

    public PdfUiVisibilityListener(PDFActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public void onSystemUiVisibilityChange(int vis) {
        // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN. The action bar is shown while it is clear and
        // hidden while it is set.
        if ((vis & 4) == 0) {
            ActionBar actionBar = this.activity.getSupportActionBar();
            // Throws NullPointerException when the activity returns no action bar.
            Objects.requireNonNull(actionBar);
            actionBar.show();
            return;
        }
        ActionBar hiddenActionBar = this.activity.getSupportActionBar();
        Objects.requireNonNull(hiddenActionBar);
        hiddenActionBar.hide();
    }
}
