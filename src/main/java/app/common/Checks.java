package app.common;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.calculator.hidevideo.hidephoto.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's checks under the names the lifecycle classes use, and the app's system-bar refresh.
 */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Paints the status and navigation bars in the app's dark primary colour.
     */
    public static void updateSystemBars(Activity activity) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
