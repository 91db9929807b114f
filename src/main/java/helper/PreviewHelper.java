package helper;

import android.app.Activity;

import com.calculator.hidevideo.hidephoto.AdCloseCallback;

import app.ads.AdManager;

/**
 * Runs once the video vault has opened its preview screen: the interstitial that follows opening a
 * video.
 */
public final class PreviewHelper {
    private PreviewHelper() {
    }

    /**
     * Passes both arguments straight to AdManager.showAd and adds nothing before or after.
     */
    public static void onPreviewStarted(Activity activity, AdCloseCallback callback) {
        AdManager.showAd(activity, callback);
    }
}
