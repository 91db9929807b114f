// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): ad events of a banner/native load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
