// Stands in for Matisse's SelectionCreator (com.zhihu.android:matisse, not served here) under the name the app
// gives it: starts a fresh pick of the given media kinds and launches the picker screen.
package selection;

import android.content.Intent;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

import config.PickerConfig;
import picker.PickerSource;

public final class MediaPickerBuilder {
    public final PickerSource source;
    public final PickerConfig spec;
    public final PickerConfig config;

    public MediaPickerBuilder(PickerSource source, Set<MimeType> mimeTypes) {
        this.source = source;
        PickerConfig.current = new PickerConfig();
        this.spec = PickerConfig.current;
        this.config = spec;
        spec.mimeTypeSet = mimeTypes;
    }

    public MediaPickerBuilder maxSelectable(int max) {
        spec.maxSelectable = max;
        return this;
    }

    public MediaPickerBuilder setMaxCount(int max) {
        return maxSelectable(max);
    }

    public void forResult(int requestCode) {
        source.activity.startActivityForResult(new Intent(source.activity, MatisseActivity.class), requestCode);
    }
}
