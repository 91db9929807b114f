package com.calculator.hidevideo.hidephoto;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.binding.parts.DispatchReceiver;

/**
 * Lock-screen base of the vault screens that name their lock hooks onFitDisabled/onFitEnabled
 * (and of HomeActivity, the calculator itself, which keeps them empty).
 */
public abstract class BaseActivity extends BaseLockActivity {

    public DispatchReceiver closeAllReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a language change LanguageActivity broadcasts CLOSE_ALL: screens opened before it finish
        closeAllReceiver = new DispatchReceiver(this, 4);
        // From API 33 RECEIVER_NOT_EXPORTED is available, so only broadcasts sent from inside the
        // app reach this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeAllReceiver, new IntentFilter("CLOSE_ALL"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeAllReceiver, new IntentFilter("CLOSE_ALL"));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. It runs before super.onDestroy.
        unregisterReceiver(closeAllReceiver);
        super.onDestroy();
    }

    @Override
    public void lockNow() {
        // Subclasses override onFitDisabled and onFitEnabled rather than lockNow and unlockNow.
        onFitDisabled();
    }

    @Override
    public void unlockNow() {
        onFitEnabled();
    }

    /**
     * Both hooks are empty by default, so a subclass that overrides neither shows no lock change.
     */
    public void onFitDisabled() {
    }

    public void onFitEnabled() {
    }
}
