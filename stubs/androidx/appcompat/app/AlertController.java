// Stand-in for androidx AlertController: only its parameter holder b_2 is used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/** Holds the alert parameters class. */
public class AlertController {
    /** Alert parameters: m view, f/g positive text/listener, h/i negative text/listener. */
    public static class b_2 {
        public View m;
        public CharSequence f;
        public DialogInterface.OnClickListener g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
    }
}
