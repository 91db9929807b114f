package app.gif;

import e4.k_2;

/**
 * The key strings must stay stable. By default animation is on and ARGB_8888 is preferred.
 */
public abstract class GifOptions {
    public static final k_2 decodeFormat = k_2.a(
            e4.b_2.PREFER_ARGB_8888,
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat"
    );

    public static final k_2 disableAnimation = k_2.a(
            Boolean.FALSE,
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation"
    );
}
