// Stands in for the com.mediagallery.hashone gallery's media item (not served here) under the name the app
// gives it: one image or video the picker lists.
package model;

import java.io.Serializable;

public final class ImageItem implements Serializable {
    public final long bucketId;
    public final long folderId;
    public final String folderName;
    public final String name;
    public final String path;
    public final long duration;
    public final String mimeType;

    public ImageItem(long bucketId, long folderId, String folderName, String name, String path, long duration, String mimeType) {
        this.bucketId = bucketId;
        this.folderId = folderId;
        this.folderName = folderName;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }
}
