// Stand-in for Play Core's task success listener.
package c.f.a.d.a.h;

/** Gets a task's result. */
public interface b_2 {
    void c(Object result);
}
