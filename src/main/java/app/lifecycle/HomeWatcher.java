package app.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * The home/recents key watcher of one started activity (mode 8, the only one used):
 * RecentAppsTracker fills in the callback and the broadcast receiver and registers it for the
 * system-dialogs broadcast that the home and recents keys send.
 */
public final class HomeWatcher {
    public final int mode;
    public Context context;
    public RecentAppsNotifier callback;
    public RecentAppsReceiver broadcastReceiver;
    public IntentFilter intentFilter;

    public HomeWatcher(Context context, int mode) {
        this.mode = mode;
        this.context = context;
        // Only the filter is made here; callback and broadcastReceiver stay null until they are
        // set later.
        this.intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public static void log(String message) {
        // The tag is fixed, so every watcher's messages share one log tag.
        Log.d("HomeWatcher", message);
    }
}
