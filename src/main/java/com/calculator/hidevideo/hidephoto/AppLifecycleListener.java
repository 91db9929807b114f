/*
 * Lifecycle observer whose only real work happens in onStart: it marks the app as in the
 * foreground through the shared MyApplication.appInForeground flag and broadcasts an intent with
 * the action "LOCK" through the application context. The resume, pause and stop callbacks only
 * write log lines. The create and destroy callbacks are empty. The intent carries no extras, so
 * any receiver gets only the action name.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleListener implements DefaultLifecycleObserver {
    @Override
    public final void onResume(LifecycleOwner owner) {
        Log.e("okko", "onResume...");
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        Log.e("okko", "app onPause");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Log.e("okko", "app moved to foreground");
        // The flag is set before the broadcast is sent, so a receiver handling LOCK already sees
        // the foreground state.
        MyApplication.appInForeground = true;
        String str = BaseLockActivity.displayText;
        Intent intent = new Intent("LOCK");
        // The broadcast uses the application context from the static MyApplication.instance, so
        // that instance must be set before this callback runs.
        MyApplication.instance.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Log.e("okko", "app moved to background");
    }
}
