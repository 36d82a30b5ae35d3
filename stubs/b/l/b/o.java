// Stand-in for androidx FragmentHostCallback (short name b.l.b.o): starts activities for fragments.
package b.l.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Fragment host of an activity. */
public class o {
    public final Activity a;

    public o(Activity activity) {
        a = activity;
    }

    /** Starts intent for the fragment; requestCode -1 expects no result. */
    public void k(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) a.startActivity(intent, options);
        else a.startActivityForResult(intent, requestCode, options);
    }
}
