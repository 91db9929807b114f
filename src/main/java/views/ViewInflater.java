package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row layout into its parent's context.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup context, int layoutId, ViewGroup parent, boolean attach) {
        // The context comes from the first ViewGroup, so its theme applies. With attach false, the
        // caller adds the row itself.
        return LayoutInflater.from(context.getContext()).inflate(layoutId, parent, attach);
    }
}
