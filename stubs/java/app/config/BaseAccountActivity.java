// Stands in for the com.mediagallery.hashone gallery's GalleryConfig (not served here) under the name the app
// gives it: the picker's shared config (picker.PickerConfig.defaultConfig).
package app.config;

import picker.PickerConfig;

public final class BaseAccountActivity {
    public static final PickerConfig config = PickerConfig.defaultConfig;

    private BaseAccountActivity() {
    }
}
