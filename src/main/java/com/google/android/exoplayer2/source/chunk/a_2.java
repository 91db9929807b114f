package com.google.android.exoplayer2.source.chunk;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets lambdas R8 merged under this name; mode 18 (the gallery picker's snackbar) passes the insets on
 * untouched, so the bar keeps its own padding.
 */
public final class a_2 implements OnApplyWindowInsetsListener {
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
