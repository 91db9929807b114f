// Stands in for Matisse's SelectionCreator (com.zhihu.android:matisse, not served here): starts a fresh pick of the given media kinds and launches the picker screen.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.Matisse;

public final class SelectionCreator {
    public final Matisse source;
    public final SelectionSpec spec;
    public final SelectionSpec config;

    public SelectionCreator(Matisse source, Set<MimeType> mimeTypes) {
        this.source = source;
        SelectionSpec.current = new SelectionSpec();
        this.spec = SelectionSpec.current;
        this.config = spec;
        spec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator maxSelectable(int max) {
        spec.maxSelectable = max;
        return this;
    }

    public SelectionCreator setMaxCount(int max) {
        return maxSelectable(max);
    }

    public void forResult(int requestCode) {
        source.activity.startActivityForResult(new Intent(source.activity, MatisseActivity.class), requestCode);
    }
}
