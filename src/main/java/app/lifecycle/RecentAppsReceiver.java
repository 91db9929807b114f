package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system-dialogs broadcast; when its reason is the recents key, the watched activity
 * enters recent-apps mode.
 */
public final class RecentAppsReceiver extends BroadcastReceiver {
    public final HomeWatcher watcher;

    public RecentAppsReceiver(HomeWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal comes first, so a missing reason extra compares false instead of throwing; a
        // null callback is skipped.
        if ("recentapps".equals(intent.getStringExtra("reason")) && watcher.callback != null) {
            watcher.callback.enterRecentAppsMode();
        }
    }
}
