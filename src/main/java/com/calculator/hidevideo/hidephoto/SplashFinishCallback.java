/*
 * When the splash ad closes, opens the main screen if hasPassExtra is set or the language screen
 * otherwise, then finishes the splash screen so back cannot return to it.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;

public final class SplashFinishCallback implements AdCloseCallback {
    public final SplashActivity activity;

    public SplashFinishCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.startActivity(activity.hasPassExtra ? new Intent(activity, MainActivity.class) : new Intent(activity, LanguageActivity.class));
        activity.finish();
    }
}
