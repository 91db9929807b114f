/*
 * Receives the result of an app-open ad load started by AppOpenAdManager.loadAd and writes it
 * straight into that manager's public fields. On success it stores the ad and stamps loadTime with
 * the current epoch milliseconds, which isAdAvailable later measures the ad's age against. Success
 * and failure both clear isLoading, so a later loadAd call is not blocked.
 */
package com.calculator.hidevideo.hidephoto;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadListener(AppOpenAdManager appOpenAdManager) {
        super();
        this.manager = appOpenAdManager;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = appOpenAd;
        appOpenAdManager.isLoading = false;
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdLoaded " + loadAdError.toString());
    }
}
