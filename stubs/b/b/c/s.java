// Stand-in for androidx AppCompatDialogFragment (short name b.b.c.s): shows the Dialog made by q0.
package b.b.c;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Dialog fragment: t0 attaches it to the host and shows q0's dialog. */
public class s extends Fragment {
    public Dialog dialog;

    public Dialog q0(Bundle savedInstanceState) {
        return new Dialog(e0());
    }

    public void t0(b.l.b.o manager, String tag) {
        s_2 = manager;
        dialog = q0(null);
        dialog.show();
    }
}
