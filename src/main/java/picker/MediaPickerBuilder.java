package picker;

import android.app.Activity;

/**
 * Holds the vault password of the running session (loaded by the vault home).
 */
public final class MediaPickerBuilder {
    public static MediaPickerBuilder instance;
    public Activity activity;
    public char[] password;

    public MediaPickerBuilder(Activity activity) {
        this.activity = activity;
    }
}
