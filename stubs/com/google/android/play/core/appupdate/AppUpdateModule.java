// Stand-in for Play Core's in-app update module.
package com.google.android.play.core.appupdate;

import android.content.Context;

/** Module that provides one update manager. */
public class AppUpdateModule {
    public AppUpdateManager manager;

    public AppUpdateModule(Context context) {
    }

    /** The same manager each time. */
    public AppUpdateManager provideAppUpdateManager() {
        if (manager == null) manager = new AppUpdateManager();
        return manager;
    }
}
