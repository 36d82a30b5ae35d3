// Stand-in for Play Core's in-app update component.
package com.google.android.play.core.appupdate;

/** Component whose module gives the update manager. */
public class AppUpdateComponent {
    public final AppUpdateModule module;

    public AppUpdateComponent(AppUpdateModule module) {
        this.module = module;
    }
}
