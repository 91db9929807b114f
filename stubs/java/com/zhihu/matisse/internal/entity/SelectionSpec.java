// Stands in for Matisse's SelectionSpec (com.zhihu.android:matisse, not served here): the options of the running pick, read by the picker screen.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {
    public static SelectionSpec current = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public int themeId;
    public boolean countable;
    public int maxSelectable = 1;
    public boolean capture;
    public boolean originalEnabled;
    public int maxOriginalSize;
    public boolean autoHideToolbar;
    public ImageEngine imageEngine;

    // The photo screen sets the same options under these names.
    public boolean getShowCamera() {
        return countable;
    }

    public void setShowCamera(boolean value) {
        countable = value;
    }

    public int getThemeResId() {
        return themeId;
    }

    public void setThemeResId(int value) {
        themeId = value;
    }

    public boolean isSingleSelection() {
        return capture;
    }

    public void setSingleSelection(boolean value) {
        capture = value;
    }

    public boolean isOriginalEnabled() {
        return originalEnabled;
    }

    public void setOriginalEnabled(boolean value) {
        originalEnabled = value;
    }

    public boolean isPreviewEnabled() {
        return autoHideToolbar;
    }

    public void setPreviewEnabled(boolean value) {
        autoHideToolbar = value;
    }
}
