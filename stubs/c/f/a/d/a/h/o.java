// Stand-in for Play Core's Task (already complete).
package c.f.a.d.a.h;

import java.util.concurrent.Executor;

/** Completed task holding its result. */
public class o<T> {
    public final T result;

    public o(T result) {
        this.result = result;
    }

    /** Delivers the result to listener through executor. */
    public o<T> b(Executor executor, b_2 listener) {
        executor.execute(() -> listener.c(result));
        return this;
    }
}
