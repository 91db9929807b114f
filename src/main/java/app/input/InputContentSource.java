package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Interface to expose abstracted InputContentInfo wrapper
 */
public interface InputContentSource {

    /**
     * @return a wrapped {@link android.net.Uri} referencing the content to insert into the editor
     */
    Uri getContentUri();

    /**
     * request temporary permission to access the content
     */
    void requestPermission();

    /**
     * @return a wrapped {@link android.net.Uri} referencing the content link
     */
    Uri getLinkUri();

    /**
     * @return wrapped object
     */
    Object unwrap();

    /**
     * @return wrapped {@link android.content.ClipDescription}
     */
    ClipDescription getDescription();
}
