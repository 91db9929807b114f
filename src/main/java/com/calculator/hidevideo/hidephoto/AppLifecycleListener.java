package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.e_2;
import androidx.lifecycle.t_2;

public final class AppLifecycleListener implements e_2 {
    @Override
    public final void a(t_2 owner) {
        Log.e("okko", "onResume...");
    }

    @Override
    public final void b(t_2 owner) {
    }

    @Override
    public final void d(t_2 owner) {
        Log.e("okko", "app onPause");
    }

    @Override
    public final void onDestroy(t_2 owner) {
    }

    @Override
    public final void onStart(t_2 owner) {
        Log.e("okko", "app moved to foreground");
        // Set before the broadcast so receivers of "LOCK" already see the app as foregrounded.
        MyApplication.appInForeground = true;
        String str = BaseLockActivity.displayText;
        // Every return to the foreground broadcasts "LOCK", so open screens can show their lock
        // overlay.
        Intent intent = new Intent("LOCK");
        MyApplication.instance.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public final void onStop(t_2 owner) {
        Log.e("okko", "app moved to background");
    }
}
