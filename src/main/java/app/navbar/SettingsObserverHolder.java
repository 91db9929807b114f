package app.navbar;

/**
 * Holds the one shared navigation bar settings observer.
 */
public final class SettingsObserverHolder {
    /**
     * Created when the class is first loaded and shared by every activity.
     */
    public static final SettingsObserver INSTANCE = new SettingsObserver();

    private SettingsObserverHolder() {
    }
}
