// Stand-in for Play Core's AppUpdateOptions.
package c.f.a.d.a.a;

/** Options naming the update type (0 flexible, 1 immediate). */
public class c_2 {
    public final int a;

    public c_2(int type) {
        a = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
