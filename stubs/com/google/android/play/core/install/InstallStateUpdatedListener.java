// Stand-in for Play Core's install state listener.
package com.google.android.play.core.install;

/** Gets an InstallState. */
public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
