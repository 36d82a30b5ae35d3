// Stand-in for Play Core's AppUpdateOptions.
package com.google.android.play.core.appupdate;

/** Options naming the update type (0 flexible, 1 immediate). */
public class AppUpdateOptions {
    public final int appUpdateType;

    public AppUpdateOptions(int type) {
        appUpdateType = type;
    }

    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
