package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row inflation under the name the list adapters call.
 */
public final class MediaType {

    private MediaType() {
    }

    public static View inflateView(ViewGroup context, int layoutId, ViewGroup parent, boolean attach) {
        return ViewInflater.inflate(context, layoutId, parent, attach);
    }

    public static View inflate(ViewGroup context, int layoutId, ViewGroup parent, boolean attach) {
        return ViewInflater.inflate(context, layoutId, parent, attach);
    }
}
