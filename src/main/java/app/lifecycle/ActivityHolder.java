package app.lifecycle;

import android.app.Activity;

/**
 * A simple wrapper around an Activity, registered with the settings observer.
 */
public final class ActivityHolder {

    /**
     * The class does not override equals, so holder lists match holders by identity only.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
