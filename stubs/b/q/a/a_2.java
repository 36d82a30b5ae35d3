// Stand-in for androidx LocalBroadcastManager (short name b.q.a.a_2): in-process broadcasts delivered on the main looper.
package b.q.a;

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

/** Local broadcasts: b register, c send, d unregister. */
public class a_2 {
    private static a_2 instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private a_2(Context context) {
        this.context = context;
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) instance = new a_2(context.getApplicationContext());
        return instance;
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.put(receiver, filter);
        }
    }

    /** Posts delivery to the receivers whose filter matches the action; callable from any thread. */
    public void c(Intent intent) {
        handler.post(() -> {
            List<BroadcastReceiver> targets = new ArrayList<>();
            synchronized (receivers) {
                for (Map.Entry<BroadcastReceiver, IntentFilter> e : receivers.entrySet()) {
                    if (e.getValue().matchAction(intent.getAction())) targets.add(e.getKey());
                }
            }
            for (BroadcastReceiver r : targets) r.onReceive(context, intent);
        });
    }

    public void d(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }
}
