package com.calculator.hidevideo.hidephoto.vault.loader;

import common.GlideComponentFactory;

import android.content.Context;

import androidx.work.g_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j_2;

import loading.GlideComponents;

import loaders.GlideRegistry;

/**
 * Glide module that adds the app's own component factory to Glide's registry at setup.
 */
public class MyAppGlideModule extends c_2 {
    @Override
    public final void C(Context context, j_2 builder) {
        GlideComponentFactory factory = new GlideComponentFactory(context);
        GlideComponents components = builder.a;
        // registers the factory and drops cached loaders under the components' lock
        synchronized (components) {
            ((GlideRegistry) components.factory).append(factory);
            ((g_2) components.cache).a.clear();
        }
    }
}
