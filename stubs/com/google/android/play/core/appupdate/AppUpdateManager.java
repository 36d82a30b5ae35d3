// Stand-in for Play Core's AppUpdateManager: offers nothing unless a test calls setUpdateAvailable/setDownloaded.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Update manager; install states reach listeners on the main thread. */
public class AppUpdateManager {
    public int availability = 1;
    public int status;
    public final Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();

    /** Task of the current update info. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(availability, status));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Starts the update flow as an activity for result; false when that type is not offered. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent flow = info.getUpdateIntent(AppUpdateOptions.defaultOptions(type));
        if (flow == null) return false;
        activity.startActivityForResult(flow, requestCode);
        return true;
    }

    /** Completes the downloaded update: listeners see status 4. */
    public void completeUpdate() {
        post(4);
    }

    /** Test hook: an update becomes available. */
    public void setUpdateAvailable() {
        availability = 2;
    }

    /** Test hook: the update is downloaded (status 11), listeners are told. */
    public void setDownloaded() {
        post(11);
    }

    private void post(int s) {
        status = s;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InstallStateUpdatedListener l : listeners) l.onStateUpdate(new InstallState(s));
        });
    }
}
