// Stand-in for androidx FragmentHostCallback: starts activities for fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Fragment host of an activity. */
public class FragmentHostCallback {
    public final Activity activity;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
    }

    /** Starts intent for the fragment; requestCode -1 expects no result. */
    public void onStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) activity.startActivity(intent, options);
        else activity.startActivityForResult(intent, requestCode, options);
    }
}
