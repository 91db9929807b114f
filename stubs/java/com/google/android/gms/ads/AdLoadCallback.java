// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback): result of a full-screen ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Reports "no fill": this stand-in never serves an ad. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
