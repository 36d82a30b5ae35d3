// Stand-in for Play Core's Task (already complete).
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** Completed task holding its result. */
public class Task<T> {
    public final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Delivers the result to listener through executor. */
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
