// Stands in for the com.mediagallery.hashone gallery's album (not served here) under the name the app gives it:
// one folder of media, its cover and its items.
package model;

import java.io.Serializable;
import java.util.ArrayList;

public final class Album implements Serializable {
    public long bucketId;
    public String dir;
    public String parentPath;
    public String cover;
    public int imageCount;
    public ArrayList newMedia;

    // Kotlin's default-arguments constructor (defaults = the mask of left-out arguments); a left-out item list
    // starts empty.
    public Album(long bucketId, String dir, String parentPath, String cover, int imageCount, ArrayList newMedia, int defaults) {
        this.bucketId = bucketId;
        this.dir = dir;
        this.parentPath = parentPath;
        this.cover = cover;
        this.imageCount = imageCount;
        this.newMedia = newMedia != null ? newMedia : new ArrayList();
    }
}
