package imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options every thumbnail and page of the vault is loaded with.
 */
public final class ThumbnailOptions {

    private ThumbnailOptions() {
    }

    public static RequestOptions requestOptions() {
        // A new instance on each call, so a caller's added options stay with that caller.
        return new RequestOptions().centerCrop();
    }
}
