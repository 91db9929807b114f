// Stands in for the com.mediagallery.hashone gallery's media-type enum (not served here) under the name the app
// gives it: the MIME type prefix of a picker type (1 images, 2 videos).
package model;

public final class MediaType {
    private MediaType() {
    }

    public static String mimeTypeFor(int type) {
        return type == 1 ? "image" : "video";
    }
}
