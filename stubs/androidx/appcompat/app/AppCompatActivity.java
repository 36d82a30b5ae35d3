// Stand-in for androidx AppCompatActivity: a framework Activity with the members the app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

/** Base activity: toolbar as action bar, action bar wrapper, fragment manager and default back. */
public class AppCompatActivity extends Activity {
    /** Default back handling: finishes without calling onBackPressed again. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();

    /** Installs the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate();
    }

    /** The action bar, or null when there is none. */
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** The manager dialog fragments are shown through. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(new FragmentHostCallback(this));
    }

    /** Back dispatcher. */
    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            finish();
        }
    }

    /** Appcompat delegate. */
    public class AppCompatDelegate {
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
