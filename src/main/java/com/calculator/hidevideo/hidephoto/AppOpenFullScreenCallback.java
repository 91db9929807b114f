/*
 * Reacts to the full-screen lifecycle of an app-open ad shown over an activity. Dismissal and show
 * failure take the same steps: the manager's ad is dropped and isShowing is cleared, the caller's
 * AdCloseCallback runs, and a replacement load starts with the activity as context. A successful
 * show only logs.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdCloseCallback callback;
    public final AppOpenAdManager manager;

    /**
     * The close callback arrives typed as app.ui.ScreenHelper, which must implement
     * AdCloseCallback for the field assignment to compile.
     */
    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, app.ui.ScreenHelper adCloseCallback, Activity activity) {
        super();
        this.manager = appOpenAdManager;
        this.callback = adCloseCallback;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing ad first makes isAdAvailable return false; otherwise loadAd below would return
        // early without fetching.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.callback.onAdClosed();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.callback.onAdClosed();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
