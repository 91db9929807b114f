package imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options every thumbnail and page of the vault is loaded with.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static RequestOptions requestOptions() {
        return new RequestOptions().centerCrop();
    }
}
