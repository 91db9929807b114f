package helper;

import android.app.Activity;

/**
 * Holds the vault password of the running session (loaded by the vault home).
 */
public final class PasswordManager {
    /**
     * Null until something assigns it; the constructor sets only the activity.
     */
    public static PasswordManager instance;
    public Activity activity;
    public char[] password;

    public PasswordManager(Activity activity) {
        this.activity = activity;
    }
}
