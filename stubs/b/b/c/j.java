// Stand-in for androidx AppCompatActivity (short name b.b.c.j): a framework Activity with the members the app calls.
package b.b.c;

import android.app.Activity;
import android.widget.Toolbar;

/** Base activity: toolbar as action bar, action bar wrapper, fragment host and default back. */
public class j extends Activity {
    /** Default back handling: f.b() finishes without calling onBackPressed again. */
    public final Delegate f = new Delegate();

    /** Installs the toolbar as the action bar. */
    public void w(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Delegate r() {
        return f;
    }

    /** The action bar, or null when there is none. */
    public a_2 s() {
        return getActionBar() == null ? null : new a_2(getActionBar());
    }

    /** The host dialog fragments are shown through. */
    public b.l.b.o n() {
        return new b.l.b.o(this);
    }

    /** Back dispatcher and appcompat delegate in one. */
    public class Delegate {
        public void b() {
            finish();
        }

        public void y(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
