package util;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;

/**
 * The viewers' view lookup and Glide options, under the names they call.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return l1.ViewFinder.findChildViewById(id, root);
    }

    public static RequestOptions glideOptions() {
        return imaging.ViewFinder.requestOptions();
    }

    public static RequestOptions defaultOptions() {
        return imaging.ViewFinder.requestOptions();
    }
}
