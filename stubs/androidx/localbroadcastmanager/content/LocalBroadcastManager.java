// Stand-in for androidx LocalBroadcastManager: in-process broadcasts delivered on the main looper.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Local broadcasts within the process. */
public class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            // Registering the same receiver again replaces its filter in this stub, unlike
            // androidx, which keeps every filter registered for it.
            receivers.put(receiver, filter);
        }
    }

    /** Posts delivery to the receivers whose filter matches the action; callable from any thread. */
    public void sendBroadcast(Intent intent) {
        handler.post(() -> {
            List<BroadcastReceiver> targets = new ArrayList<>();
            synchronized (receivers) {
                for (Map.Entry<BroadcastReceiver, IntentFilter> e : receivers.entrySet()) {
                    // Only the action is matched here; androidx also matches type, scheme, data
                    // and categories.
                    if (e.getValue().matchAction(intent.getAction())) targets.add(e.getKey());
                }
            }
            for (BroadcastReceiver r : targets) r.onReceive(context, intent);
        });
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }
}
