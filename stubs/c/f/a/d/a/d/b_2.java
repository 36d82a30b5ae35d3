// Stand-in for Play Core's install state listener.
package c.f.a.d.a.d;

/** Gets a com.google.android.play.core.install.InstallState. */
public interface b_2 {
    void a(Object state);
}
