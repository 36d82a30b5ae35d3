// Stand-in for androidx AppCompatDialogFragment: shows the Dialog made by onCreateDialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Dialog fragment: show attaches it to the manager's host and shows onCreateDialog's dialog. */
public class AppCompatDialogFragment extends Fragment {
    public Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    public void show(FragmentManager manager, String tag) {
        mHost = manager.host;
        dialog = onCreateDialog(null);
        dialog.show();
    }
}
