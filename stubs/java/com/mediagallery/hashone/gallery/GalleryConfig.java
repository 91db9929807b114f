// Stands in for the com.mediagallery.hashone gallery's GalleryConfig (not served here): the picker's shared config (picker.PickerConfig.defaultConfig).
package com.mediagallery.hashone.gallery;

import picker.PickerConfig;

public final class GalleryConfig {
    public static final PickerConfig config = PickerConfig.defaultConfig;

    private GalleryConfig() {
    }
}
