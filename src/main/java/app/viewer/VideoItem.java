/*
 * Holds one video's Uri and display title; both are set once, at construction.
 */
package app.viewer;

import android.net.Uri;

public final class VideoItem {
    public final String title;
    public final Uri uri;

    public VideoItem(Uri uri, String title) {
        this.title = title;
        this.uri = uri;
    }
}
