/*
 * Reacts to full-screen lifecycle events of an interstitial ad from the Google Mobile Ads SDK.
 * When the ad is dismissed or fails to show, it clears AdManager.interstitialAd, notifies any
 * registered AdManager.closeCallback, and starts a new load with the context of the
 * InterstitialLoadCallback that attached it. The other events are only logged.
 */
package app.ads;

import android.util.Log;

import com.calculator.hidevideo.hidephoto.AdCloseCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Date;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loader;

    public AdFullScreenCallback(InterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdmobUtils", "Ad dismissed fullscreen content.");
        // Clearing the shared ad means a shown ad is never offered again; a later successful load
        // sets it again through InterstitialLoadCallback.onAdLoaded.
        AdManager.interstitialAd = null;
        AdCloseCallback adCloseCallback = AdManager.closeCallback;
        if (adCloseCallback != null) {
            adCloseCallback.onAdClosed();
        }
        // Requests the next ad as soon as this one closes, using the context the loader kept.
        AdManager.load(loader.context);
        new Date().getTime();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdmobUtils", "Ad failed to show fullscreen content.");
        AdManager.interstitialAd = null;
        AdCloseCallback adCloseCallback = AdManager.closeCallback;
        if (adCloseCallback != null) {
            adCloseCallback.onAdClosed();
        }
        AdManager.load(this.loader.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdmobUtils", "Ad showed fullscreen content.");
    }

    @Override
    public void onAdImpression() {
        Log.d("AdmobUtils", "Ad recorded an impression.");
    }

    @Override
    public void onAdClicked() {
        Log.d("AdmobUtils", "Ad was clicked.");
    }
}
