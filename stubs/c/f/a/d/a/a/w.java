// Stand-in for Play Core's in-app update component.
package c.f.a.d.a.a;

/** Component whose f.a() gives the update manager. */
public class w {
    public final h f;

    public w(h module) {
        f = module;
    }
}
