package helper;

import android.app.Activity;

import picker.MediaPickerBuilder;

/**
 * Ties the shared password holder to the screen now using it.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void bindPasswordManager(Activity activity, MediaPickerBuilder passwordManager) {
        passwordManager.activity = activity;
    }
}
