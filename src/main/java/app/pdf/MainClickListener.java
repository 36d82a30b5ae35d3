/*
 * Click handler that asks the main activity's app update manager to complete an update, and does
 * nothing when that manager is null.
 */
package app.pdf;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.lorvavik.class9ncertsolutions.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        AppUpdateManager appUpdateManager = activity.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }
}
