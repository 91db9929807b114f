/*
 * Sets a window's cutout mode to short edges on API 28 and above; on older versions the params are
 * left unchanged.
 */
package compat;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a full-screen viewer draw into the display cutout (API 28+).
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * Only delegates to applyCutoutMode, so both calls have the same effect.
     */
    public static void adjustLayoutParams(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }
}
