/*
 * Stores string settings in one private SharedPreferences file and reports whether an active
 * network is connected; reads and writes both go through prefs, so they always use the same file.
 */
package app.pdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * String preferences kept in one SharedPreferences file, and the network check.
 */
public class AppUtils {
    public static final String PREFS_NAME = "app_prefs";

    public static void savePreference(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public static String getPreference(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager counts as no network instead of throwing; with no active
        // network info the check returns false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
