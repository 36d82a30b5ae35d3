// Stand-in for Firebase Analytics: each event is written to android.util.Log, tag "FA".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Logs events as "name {key=value, ...}" (keys sorted) under tag "FA". */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Records the events. */
    public final Recorder recorder = new Recorder();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        recorder.logEventInternal("app", name, params, false, true, null);
    }

    /** Event recorder. */
    public static class Recorder {
        @SuppressWarnings("deprecation")
        public void logEventInternal(String origin, String name, Bundle params, boolean b1, boolean b2, Long time) {
            Map<String, Object> values = new TreeMap<>();
            for (String key : params.keySet()) values.put(key, params.get(key));
            Log.i("FA", name + " " + values);
        }
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }
}
