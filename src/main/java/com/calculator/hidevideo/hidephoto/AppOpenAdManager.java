/*
 * Holds one app-open ad slot and its bookkeeping flags, which AppOpenAdLoadListener and
 * AppOpenFullScreenCallback update directly through the public fields. loadAd starts at most one
 * request at a time and skips requesting while a fresh ad is held. The listener later fills ad and
 * loadTime and clears isLoading.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Context;

import app.ads.ConsentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd ad;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public AppOpenAdManager(MyApplication myApplication) {
        Context applicationContext = myApplication.getApplicationContext();
        // Creates the shared ConsentManager only on the first construction; later instances reuse
        // ConsentManager.instance.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        this.ad = null;
        this.isLoading = false;
        this.isShowing = false;
        this.loadTime = 0L;
    }

    // a loaded ad counts as available for four hours
    public final boolean isAdAvailable() {
        // 4 h × 3,600,000 ms = 14,400,000 ms, so an ad loaded at time t stops counting as
        // available at t + 14,400,000.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Context context) {
        if (context == null || this.isLoading || isAdAvailable()) {
            return;
        }
        // Set before the asynchronous load so that repeated calls return early until the listener
        // resets it.
        this.isLoading = true;
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AppOpenAdLoadListener(this));
    }
}
