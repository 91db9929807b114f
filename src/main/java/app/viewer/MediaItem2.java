package app.viewer;

import android.net.Uri;

/**
 * Immutable title and file uri for one video entry; the uri path is used as a file path for moves
 * and loads.
 */
public final class MediaItem2 {
    public final String title;
    public final Uri uri;

    public MediaItem2(Uri uri, String str) {
        this.title = str;
        this.uri = uri;
    }
}
