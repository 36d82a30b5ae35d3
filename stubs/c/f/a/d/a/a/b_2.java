// Stand-in for Play Core's AppUpdateManager: offers nothing unless a test calls setUpdateAvailable/setDownloaded.
package c.f.a.d.a.a;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Update manager; install states reach listeners on the main thread. */
public class b_2 {
    public int availability = 1;
    public int status;
    public final Set<c.f.a.d.a.d.b_2> listeners = new CopyOnWriteArraySet<>();

    /** Task of the current update info. */
    public c.f.a.d.a.h.o<a_2> a() {
        return new c.f.a.d.a.h.o<>(new a_2(availability, status));
    }

    public void b(c.f.a.d.a.d.b_2 listener) {
        listeners.add(listener);
    }

    public void d(c.f.a.d.a.d.b_2 listener) {
        listeners.remove(listener);
    }

    /** Starts the update flow as an activity for result; false when that type is not offered. */
    public boolean c(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        Intent flow = info.j(c_2.c(type));
        if (flow == null) return false;
        activity.startActivityForResult(flow, requestCode);
        return true;
    }

    /** Completes the downloaded update: listeners see status 4. */
    public void e() {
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
            for (c.f.a.d.a.d.b_2 l : listeners) l.a(new InstallState(s));
        });
    }
}
