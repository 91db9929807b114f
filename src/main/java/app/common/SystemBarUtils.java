package app.common;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.calculator.hidevideo.hidephoto.R;

/**
 * Paints the status and navigation bars in the app's dark primary colour.
 */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    public static void updateSystemBars(Activity activity) {
        Window window = activity.getWindow();
        // Both bars get the same colour; the window bar-colour setters need API 21 or later.
        int color = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
