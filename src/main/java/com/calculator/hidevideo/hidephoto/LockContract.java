package com.calculator.hidevideo.hidephoto;

import android.app.Activity;

import app.lifecycle.RecentAppsCallback;

/**
 * What a lockable screen offers: the recents watcher locks it, and an interstitial closes back into it.
 */
public interface LockContract extends RecentAppsCallback, AdCloseCallback {
    void setLockScreen(Activity activity);
}
