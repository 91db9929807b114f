/*
 * Handles a native ad loaded for one activity. It stores the ad in AdManager.nativeAd, inflates a
 * NativeAdView chosen by layoutType, lets AdManager.populateNativeAd fill it, and makes that view
 * the only child of the given container. An ad that arrives after the activity has gone away is
 * destroyed instead.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.calculator.hidevideo.hidephoto.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final int layoutType;
    public final FrameLayout container;

    public NativeAdLoadedListener(Activity activity, int layoutType, FrameLayout container) {
        this.activity = activity;
        this.layoutType = layoutType;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("XXXXXX", "onNativeAdLoaded");
        // The load finishes asynchronously, so by now the activity may be finishing, destroyed or
        // being recreated; the ad is released rather than attached to a view tree that is going
        // away.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }

        AdManager.nativeAd = nativeAd;

        int layoutRes;
        // Codes 2, 3, 4, 5 and 7 select specific layouts; any other value, such as 1 or 6, falls
        // back to the default native layout.
        switch (layoutType) {
            case 2:
                layoutRes = R.layout.ad_native_reverse_layout_new;
                break;
            case 3:
                layoutRes = R.layout.ad_native_banner_layout_old;
                break;
            case 4:
                layoutRes = R.layout.ad_native_banner_layout_90;
                break;
            case 5:
                layoutRes = R.layout.ad_native_layout_full;
                break;
            case 7:
                layoutRes = R.layout.ad_native_banner_layout_top;
                break;
            default:
                layoutRes = R.layout.ad_native_layout;
                break;
        }

        // The view is inflated with a null parent, so it takes no layout params from the container
        // until it is added below.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutRes, null, false);
        AdManager.populateNativeAd(nativeAd, adView);

        try {
            // Removing the old children first keeps only one ad view in the container when ads
            // load again into it.
            container.removeAllViews();
            container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
