package com.calculator.hidevideo.hidephoto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.google.android.gms.ads.MobileAds;

/**
 * The launcher screen. It starts the ads SDK and the interstitial load, waits a moment, then shows
 * the interstitial; its close (at once when none loaded) opens LanguageActivity, or MainActivity
 * when started with "pass" after the onboarding (SplashFinishCallback).
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * How long the splash waits after starting the interstitial load before the delayed step runs,
     * in milliseconds (2000 = 2 s).
     */
    public static final long SPLASH_DELAY_MS = 2000;
    // Never read for its value: the callers only touch it.
    public static int STATE_NONE;

    /**
     * Public so SplashFinishCallback can pick the next screen; true sends the user to MainActivity
     * instead of LanguageActivity.
     */
    public boolean hasPassExtra;
    private boolean nextScreenOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // An intent without the "pass" extra reads as false, which means the language screen comes
        // next.
        hasPassExtra = getIntent().getBooleanExtra("pass", false);
        // The ads SDK is started before the first load so the interstitial request below goes
        // through an initialised SDK.
        MobileAds.initialize(this, new AdInitCompleteListener());
        AdManager.load(this);
        // Posted on the main looper, so the delayed step runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this, 0), SPLASH_DELAY_MS);
    }

    public void openNextScreen() {
        // Later calls are ignored, so the interstitial is shown and the next screen opened at most
        // once per splash.
        if (nextScreenOpened) {
            return;
        }
        nextScreenOpened = true;
        AdManager.showInterstitial(this, new SplashFinishCallback(this));
    }
}
