// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

import android.content.Intent;

/** Snapshot of update availability and install status. */
public class AppUpdateInfo {
    public final int availability, status;

    public AppUpdateInfo(int availability, int status) {
        this.availability = availability;
        this.status = status;
    }

    /** 1 = no update, 2 = available. */
    public int updateAvailability() {
        return availability;
    }

    /** Install status (11 = downloaded). */
    public int installStatus() {
        return status;
    }

    /** Intent of the update flow, or null when no update of that type is offered. */
    public Intent getUpdateIntent(AppUpdateOptions options) {
        if (availability != 2 || options.appUpdateType < 0 || options.appUpdateType > 1) return null;
        return new Intent("com.google.android.play.core.UPDATE").putExtra("type", options.appUpdateType);
    }
}
