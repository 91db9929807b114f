/*
 * Adapts a platform InputContentInfo to InputContentSource by forwarding every accessor to the one
 * held instance, which unwrap also returns. The instance is either built from a content URI, a
 * description and a link URI, or adopted from an existing object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps a platform InputContentInfo
 */
public final class InputContentInfoWrapper implements InputContentSource {

    public final InputContentInfo info;

    public InputContentInfoWrapper(Uri imageFileUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(imageFileUri, description, linkUri);
    }

    public InputContentInfoWrapper(Object object) {
        // The cast throws ClassCastException when the object is not an InputContentInfo.
        info = (InputContentInfo) object;
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object unwrap() {
        return info;
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }
}
