// Stand-in for Play Core's task success listener.
package com.google.android.play.core.tasks;

/** Gets a task's result. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
