package helper;

import android.app.Activity;

import helper.PasswordManager;

/**
 * Ties the shared password holder to the screen now using it.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void bindPasswordManager(Activity activity, PasswordManager passwordManager) {
        // The last screen bound wins; the holder keeps it until the next call.
        passwordManager.activity = activity;
    }
}
