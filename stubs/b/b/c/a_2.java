// Stand-in for androidx ActionBar (short name b.b.c.a_2): wraps the framework ActionBar.
package b.b.c;

import android.app.ActionBar;

/** Action bar: q title, s show, f hide. */
public class a_2 {
    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void q(CharSequence title) {
        bar.setTitle(title);
    }

    public void s() {
        bar.show();
    }

    public void f() {
        bar.hide();
    }
}
