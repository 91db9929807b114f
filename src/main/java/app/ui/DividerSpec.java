package app.ui;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.m1_2;

/**
 * Holder for divider settings: 0, false and null until they are set.
 */
public final class DividerSpec {
    public int size;
    public boolean drawLast;
    public Drawable divider;
    public m1_2 orientationHelper;
}
