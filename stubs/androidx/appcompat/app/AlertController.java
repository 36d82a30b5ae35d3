// Stand-in for androidx AlertController: only its parameter holder AlertParams is used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/** Holds the alert parameters class. */
public class AlertController {
    /** Alert parameters: the view and the positive and negative buttons. */
    public static class AlertParams {
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
