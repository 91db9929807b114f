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
            int STATE_NONE = SplashActivity.STATE_NONE;
            activity.openNextScreen();
            break;
        default:
            int STATE_NONE2 = SplashActivity.STATE_NONE;
            activity.openNextScreen();
            break;
    }
    }
}
