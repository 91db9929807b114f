/*
 * Loads the picker's thumbnails into image views through Glide, scaled and cropped to a square.
 */
package app.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's thumbnails, loaded with Glide; mode is the caller's number and changes nothing.
 */
public final class PickerImageEngine implements ImageEngine {
    public final int mode;

    public PickerImageEngine(int mode) {
        this.mode = mode;
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override(resize, resize) asks for a square; with resize 200 the image is decoded for
        // 200x200 and centerCrop trims the longer side to fill it. The placeholder shows until the
        // load finishes.
        Glide.with(context).load(uri).apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop()).into(imageView);
    }
}
