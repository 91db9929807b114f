/*
 * Sets up process-wide state and handles app-open ads. onCreate creates the shared AdsHolder,
 * registers the activity lifecycle callbacks and a process lifecycle observer, and then builds the
 * AppOpenAdManager. onActivityStarted records the latest started activity in currentActivity.
 * onStart, which is called when the whole app comes to the foreground, posts a language event and
 * then either shows a ready app-open ad over that activity or starts loading one.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import holder.AdsHolder;
import model.LanguageChangedEvent;
import app.lifecycle.RecentAppsTracker;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.DefaultLifecycleObserver {
    public static MyApplication instance;
    public static Activity currentActivity;
    public static final ArrayList<String> openedActivities = new ArrayList<>();
    /**
     * activityList and mediaPaths refer to the same list object as openedActivities, so a change
     * made through any of the three names is visible through all of them.
     */
    public static final ArrayList<String> activityList = openedActivities;
    public static final ArrayList<String> mediaPaths = openedActivities;
    public static boolean isAdShowing = false;
    public static boolean appInForeground = false;
    public static String cachedValue = "";
    public Gson gson;

    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A holder is created only if none exists yet.
        if (AdsHolder.instance == null) {
            AdsHolder.instance = new AdsHolder(this);
        }
        instance = this;
        this.gson = new Gson();

        // Register callbacks to track activities.
        registerActivityLifecycleCallbacks(new RecentAppsTracker());
        registerActivityLifecycleCallbacks(this);
        // Makes onStart(LifecycleOwner) below fire each time the app as a whole moves to the
        // foreground.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Built here, before any activity starts, because onActivityStarted reads its isShowing
        // flag.
        appOpenAdManager = new AppOpenAdManager(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, started activities are not recorded, so currentActivity
        // keeps the screen that the ad covers.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        appInForeground = true;
        // Posted on every return to the foreground before the ad decision, including when the
        // splash screen is current.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LanguageChangedEvent());
        Activity activity = MyApplication.currentActivity;
        // No ad is shown or loaded over the splash screen.
        if (activity != null && activity instanceof SplashActivity) {
            return;
        }
        AppOpenAdManager appOpenAdManager = MyApplication.this.appOpenAdManager;
        Log.d("AppOpenAdManager", "showAdIfAvailable");
        app.ui.ScreenHelper onShowAdCompleteListener = new app.ui.ScreenHelper();
        Log.d("AppOpenAdManager", "showAdIfAvailable " + appOpenAdManager.isShowing + " " + !appOpenAdManager.isAdAvailable() + " " + false);
        if (!appOpenAdManager.isShowing) {
            if (!appOpenAdManager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                appOpenAdManager.loadAd(currentActivity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                appOpenAdManager.ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(appOpenAdManager, onShowAdCompleteListener, activity));
                // isShowing is set before show, so a later foreground event cannot start a second
                // ad while this one is up.
                appOpenAdManager.isShowing = true;
                appOpenAdManager.ad.show(activity);
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
