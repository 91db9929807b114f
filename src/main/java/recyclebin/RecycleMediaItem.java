package recyclebin;

import android.net.Uri;

/**
 * One page of the recycle-bin viewer: the file's name and its path as a Uri.
 */
public final class RecycleMediaItem {
    public String title;
    /**
     * Both fields start null. The title is stored apart from the uri.
     */
    public Uri uri;
}
