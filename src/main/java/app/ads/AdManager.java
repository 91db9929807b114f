package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.calculator.hidevideo.hidephoto.AdCloseCallback;
import com.calculator.hidevideo.hidephoto.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The app's one ads utility: one shared interstitial (loaded ahead, shown with a close callback) and
 * native ads inflated into a container by layout type (see NativeAdLoadedListener). Callers name the
 * same calls in several ways; the aliases below hand on to the three real calls.
 */
public class AdManager {
    public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String NATIVE_ID = "ca-app-pub-0000000000000000/0000000000";

    public static InterstitialAd interstitialAd;
    public static boolean isLoading;
    public static boolean hasFailed;
    public static NativeAd nativeAd;
    public static AdCloseCallback closeCallback;

    // Starts loading the shared interstitial unless one is loaded or a load is running.
    public static void load(Context context) {
        // At most one interstitial is loaded or loading at a time; extra calls do nothing.
        if (interstitialAd != null || isLoading) {
            return;
        }
        // The flag is set before the asynchronous call, so a call made during the load returns
        // early.
        isLoading = true;
        // A new attempt clears the failure of the previous one.
        hasFailed = false;
        InterstitialAd.load(context, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialLoadCallback(context));
    }

    // Shows the loaded interstitial; its dismissal calls the callback. Without an ad the callback runs
    // at once and the next load starts, so callers always continue.
    public static void showInterstitial(Activity activity, AdCloseCallback callback) {
        // Only one callback is kept; a second call before the first ad is dismissed replaces the
        // first callback.
        closeCallback = callback;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            return;
        }
        Log.d("AdmobUtils", "The interstitial ad wasn't ready yet.");
        // A null callback is allowed; with no ad it simply skips the callback.
        if (callback != null) {
            callback.onAdClosed();
        }
        // The callback runs first and the reload starts after it; the activity serves as the
        // load's context.
        load(activity);
    }

    // Loads a native ad and puts it, inflated by type, into the container; nothing fills it otherwise.
    public static void loadNativeAd(Activity activity, int type, FrameLayout container) {
        // Every call builds a new loader and request, so repeated calls load repeatedly.
        new AdLoader.Builder(activity, NATIVE_ID)
                .forNativeAd(new NativeAdLoadedListener(activity, type, container))
                .withAdListener(new SilentAdListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    // Native ad into the activity's own R.id.ad_container.
    public static void showAd(Activity activity, int type) {
        // An activity without R.id.ad_container passes null as the container.
        loadNativeAd(activity, type, (FrameLayout) activity.findViewById(R.id.ad_container));
    }

    public static void populateNativeAd(NativeAd ad, NativeAdView adView) {
        // Only attaches the ad; the asset views must already be set on adView.
        adView.setNativeAd(ad);
    }

    // Instance form used by BaseLockActivity's lockHelper.
    public void showAdInContainer(Activity activity, int type, FrameLayout container) {
        // An instance method that passes straight to the static call, so it uses no instance
        // state.
        loadNativeAd(activity, type, container);
    }

    // Aliases of showInterstitial.
    public static void showAd(Activity activity, AdCloseCallback callback) {
        // The argument type picks the path: a callback shows the interstitial, an int loads a
        // native ad, as in showAd below.
        showInterstitial(activity, callback);
    }

    public static void show(Activity activity, AdCloseCallback callback) {
        showInterstitial(activity, callback);
    }

    public static void showFullScreen(Activity activity, AdCloseCallback callback) {
        showInterstitial(activity, callback);
    }

    public static void showFullScreenAd(Activity activity, AdCloseCallback callback) {
        showInterstitial(activity, callback);
    }

    public static void showBackAd(Activity activity, AdCloseCallback callback) {
        showInterstitial(activity, callback);
    }

    public static void handleBackPressed(Activity activity, AdCloseCallback callback) {
        showInterstitial(activity, callback);
    }

    // Aliases of showAd(Activity, int).
    public static void showInterstitial(Activity activity, int type) {
        // Despite its name, this overload loads a native ad; only the callback overload shows the
        // interstitial.
        showAd(activity, type);
    }

    public static void showInterstitialAd(Activity activity, int type) {
        showAd(activity, type);
    }

    public static void loadBannerAd(Activity activity, int type) {
        showAd(activity, type);
    }

    public static void loadAds(Activity activity, int type) {
        showAd(activity, type);
    }

    public static void loadNativeAd(Activity activity, int type) {
        // Without a container, the ad goes into R.id.ad_container.
        showAd(activity, type);
    }

    // Aliases of loadNativeAd(Activity, int, FrameLayout).
    public static void showAd(Activity activity, int type, FrameLayout container) {
        loadNativeAd(activity, type, container);
    }

    public static void showBanner(Activity activity, int type, FrameLayout container) {
        loadNativeAd(activity, type, container);
    }

    public static void showNativeAd(Activity activity, int type, FrameLayout container) {
        loadNativeAd(activity, type, container);
    }

    public static void loadBanner(Activity activity, int type, FrameLayout container) {
        loadNativeAd(activity, type, container);
    }

    public static void loadBannerAd(Activity activity, int type, FrameLayout container) {
        loadNativeAd(activity, type, container);
    }

    public static void loadAd(Activity activity, int type, FrameLayout container) {
        loadNativeAd(activity, type, container);
    }

    public static void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        populateNativeAd(ad, adView);
    }
}
