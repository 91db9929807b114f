/*
 * Receives the result of an interstitial load and records it in AdManager's shared static state.
 * On success it stores the ad, clears isLoading and attaches an AdFullScreenCallback that keeps
 * this loader's context for reloading. On failure it clears the ad and isLoading and sets
 * hasFailed.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;

    public InterstitialLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.interstitialAd = interstitialAd;
        AdManager.isLoading = false;
        AdFullScreenCallback callback = new AdFullScreenCallback(this);
        interstitialAd.setFullScreenContentCallback(callback);
        Log.i("AdmobUtils", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdmobUtils", loadAdError.toString());
        AdManager.interstitialAd = null;
        AdManager.isLoading = false;
        AdManager.hasFailed = true;
    }
}
