package com.calculator.hidevideo.hidephoto.vault.loader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Stock Glide loads every path and file the app shows, so it adds no components.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
