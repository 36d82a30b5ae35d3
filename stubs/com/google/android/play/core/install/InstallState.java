// Stand-in for Play Core's InstallState.
package com.google.android.play.core.install;

/** An install status (4 installed, 11 downloaded). */
public class InstallState {
    public final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
