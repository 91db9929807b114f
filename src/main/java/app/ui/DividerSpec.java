/*
 * Holds the settings for drawing list dividers: thickness, drawable, orientation helper, and
 * whether the last item gets one.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.OrientationHelper;

public final class DividerSpec {
    public int size;
    public boolean drawLast;
    public Drawable divider;
    public OrientationHelper orientationHelper;
}
