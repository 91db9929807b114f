package photopager;

import android.net.Uri;

/**
 * One page of the photo viewer: the file's name and its path as a uri.
 */
public final class PhotoItem {
    public String name;
    /**
     * Both fields start null. The name is stored apart from the uri, not derived from it.
     */
    public Uri uri;
}
