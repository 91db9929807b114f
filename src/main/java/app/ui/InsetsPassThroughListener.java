package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener; mode 18 (the gallery picker's snackbar) passes the insets on
 * untouched, so the bar keeps its own padding.
 */
public final class InsetsPassThroughListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsPassThroughListener(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // mode is never read; every instance hands back the insets it was given, without consuming
        // any of them.
        return insets;
    }
}
