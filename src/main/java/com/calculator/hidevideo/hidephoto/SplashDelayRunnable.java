/*
 * Runs once the splash delay has passed and moves on from the splash screen; both action codes
 * call openNextScreen, so the code does not change the result.
 */
package com.calculator.hidevideo.hidephoto;

public final class SplashDelayRunnable implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
        case 0:
            activity.openNextScreen();
            break;
        default:
            activity.openNextScreen();
            break;
    }
    }
}
