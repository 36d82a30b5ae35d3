// Stand-in for Play Core's AppUpdateInfo.
package c.f.a.d.a.a;

import android.content.Intent;

/** Snapshot of update availability and install status. */
public class a_2 {
    public final int availability, status;

    public a_2(int availability, int status) {
        this.availability = availability;
        this.status = status;
    }

    /** 1 = no update, 2 = available. */
    public int o() {
        return availability;
    }

    /** Install status (11 = downloaded). */
    public int l() {
        return status;
    }

    /** Intent of the update flow, or null when no update of that type is offered. */
    public Intent j(c_2 options) {
        if (availability != 2 || options.a < 0 || options.a > 1) return null;
        return new Intent("com.google.android.play.core.UPDATE").putExtra("type", options.a);
    }
}
