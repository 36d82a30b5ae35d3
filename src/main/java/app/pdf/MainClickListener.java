package app.pdf;

import android.view.View;

import com.lorvavik.class9ncertsolutions.MainActivity;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        c.f.a.d.a.a.b_2 appUpdateManager = activity.appUpdateManager;
        // When no update manager is set, the click does nothing.
        if (appUpdateManager != null) {
            appUpdateManager.e();
        }
    }
}
