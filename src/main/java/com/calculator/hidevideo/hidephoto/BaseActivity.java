package com.calculator.hidevideo.hidephoto;

/**
 * Lock-screen base of the vault screens that name their lock hooks onFitDisabled/onFitEnabled
 * (and of HomeActivity, the calculator itself, which keeps them empty).
 */
public abstract class BaseActivity extends BaseLockActivity {

    @Override
    public void lockNow() {
        onFitDisabled();
    }

    @Override
    public void unlockNow() {
        onFitEnabled();
    }

    public void onFitDisabled() {
    }

    public void onFitEnabled() {
    }
}
