package app.lifecycle;

/**
 * Marks a screen that the recents watcher (RecentAppsNotifier) calls back when the recent-apps key is pressed.
 */
public interface RecentAppsCallback {
}
