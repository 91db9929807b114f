/*
 * Start and stop pair up around a home watcher: start gives the decor a black background and
 * registers a fresh receiver-backed watcher tied to a RecentAppsNotifier, and stop unregisters it
 * only when it belongs to the stopping activity. Create and destroy pair up the same way around
 * the one shared SettingsObserver, which is registered a single time on the ROM's navigation bar
 * setting. Pause and resume only refresh system bars. All state lives in three nullable fields
 * that the helper methods reset to null.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import app.device.RomUtils;
import app.common.SystemBarUtils;
import app.navbar.SettingsObserver;
import app.navbar.SettingsObserverHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle callbacks for the whole application. It keeps one home watcher for the latest
 * started activity and, on MIUI or EMUI only, one shared navigation bar settings observer.
 */
public final class RecentAppsTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holder made for the activity last created on a matching ROM; unregisterObserver takes it
     * back out of the shared observer's list.
     */
    public ActivityHolder holder;
    /**
     * Points at the shared SettingsObserverHolder.INSTANCE while an activity is attached, and is
     * null otherwise.
     */
    public SettingsObserver observer;
    /**
     * Watcher for the most recently started activity, or null once it has been stopped.
     */
    public HomeWatcher homeWatcher;

    /**
     * The flag is only logged. For a BaseActivity or a RecentAppsCallback both values lead to the
     * same system bar refresh, and any other activity is left unchanged.
     */
    public static void setRecentAppsMode(boolean inRecentAppsMode, Activity activity) {
        Log.e("okk2", "inRecentAppsMode=> " + inRecentAppsMode);
        if (activity instanceof BaseActivity) {
            Intrinsics.checkNotNullParameter(activity, "<this>");
        } else if (activity instanceof RecentAppsCallback) {
            ((BaseLockActivity) activity).getClass();
            Intrinsics.checkNotNullParameter(activity, "activity");
        } else {
            return;
        }
        SystemBarUtils.updateSystemBars(activity);
    }

    /**
     * Unregisters the receiver only if one exists, then always clears the field so the next start
     * builds a new watcher.
     */
    public void stopHomeWatcher() {
        HomeWatcher homeWatcher = this.homeWatcher;
        if (homeWatcher != null) {
            RecentAppsReceiver recentAppsReceiver = homeWatcher.broadcastReceiver;
            if (recentAppsReceiver != null) {
                HomeWatcher.log("stopWatch on " + homeWatcher.context);
                homeWatcher.context.unregisterReceiver(recentAppsReceiver);
            }
        }
        this.homeWatcher = null;
    }

    /**
     * Detaches from the shared observer by unregistering it, clearing its context and removing
     * this tracker's holder from its list. The observer object itself stays in
     * SettingsObserverHolder and is reused by the next create.
     */
    public void unregisterObserver() {
        SettingsObserver observer = this.observer;
        if (observer != null) {
            observer.context.getContentResolver().unregisterContentObserver(observer);
            ActivityHolder holder = this.holder;
            // Resetting registered to false lets the next onActivityCreated register the observer
            // again.
            if (observer.registered) {
                observer.context.getContentResolver().unregisterContentObserver(observer);
                observer.registered = Boolean.FALSE;
            }
            observer.context = null;
            if (holder != null) {
                ArrayList arrayList = observer.holders;
                if (arrayList != null) {
                    arrayList.remove(holder);
                }
            }
        }
        this.observer = null;
        this.holder = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A non-empty MIUI version property or a true EMUI check turns on observer handling; on
        // any other ROM, create and destroy do nothing beyond the null check.
        if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name")) || RomUtils.isEmui()) {
            SettingsObserver settingsObserver = this.observer;
            // A different or absent current activity is detached first. Creating again for the
            // same activity keeps the existing registration.
            if (!Intrinsics.areEqual(settingsObserver != null ? settingsObserver.activity : null, activity)) {
                unregisterObserver();
            }

            ActivityHolder activityInfo = new ActivityHolder(activity);
            this.holder = activityInfo;

            // Every activity shares this single observer; only its activity and context fields are
            // overwritten here.
            SettingsObserver sharedObserver = SettingsObserverHolder.INSTANCE;
            sharedObserver.activity = activity;
            Context applicationContext = activity.getApplicationContext();
            sharedObserver.context = applicationContext;

            if (activity.getContentResolver() != null) {
                // Registration happens once. While registered stays true, later activities only
                // update the observer's activity, context and holder list.
                if (!sharedObserver.registered) {

                    Uri navBarSettingUri = null;
                    // Pick the navigation bar setting to observe for this ROM
                    if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                        navBarSettingUri = Settings.Global.getUriFor("force_fsg_nav_bar");
                    } else if (RomUtils.isEmui()) {
                        // On EMUI the flag is read from global or from system settings, depending
                        // on RomUtils.usesSystemSettings.
                        if (!RomUtils.usesSystemSettings()) {
                            navBarSettingUri = Settings.Global.getUriFor("navigationbar_is_min");
                        } else {
                            navBarSettingUri = Settings.System.getUriFor("navigationbar_is_min");
                        }
                    }
                    // If neither ROM check matches, no URI is found and registered stays false, so
                    // a later create tries again.
                    if (navBarSettingUri != null) {
                        // Passing true for notifyForDescendants also delivers changes to URIs
                        // beneath this one.
                        activity.getContentResolver().registerContentObserver(navBarSettingUri, true, sharedObserver);
                        sharedObserver.registered = Boolean.TRUE;
                    }
                }
            }

            // The holder was just created, so this branch always runs. The list is created on
            // first use, and the contains check keeps one holder from being listed twice.
            if (activityInfo != null) {
                if (sharedObserver.holders == null) sharedObserver.holders = new ArrayList();
                if (!sharedObserver.holders.contains(activityInfo))
                    sharedObserver.holders.add(activityInfo);
            }
            this.observer = sharedObserver;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name")) || RomUtils.isEmui()) {
            SettingsObserver settingsObserver = this.observer;
            // Only destroying the activity the observer currently points at detaches it;
            // destroying an older activity leaves a newer registration in place.
            if (Intrinsics.areEqual(settingsObserver != null ? settingsObserver.activity : null, activity)) {
                unregisterObserver();
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        setRecentAppsMode(true, activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        setRecentAppsMode(false, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Ad activities, whose class name contains "ads.AdActivity", get no background and no
        // home watcher. A failed name lookup is ignored, and the activity is handled normally.
        try {
            Log.d("TAG", "onActivityStarted : " + activity.getComponentName().getClassName());
            final String className = activity.getComponentName().getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "activity.componentName.className");
            if (className.contains("ads.AdActivity")) return;
        } catch (Exception ignored) {
        }
        final Window window = activity.getWindow();
        // Every non-ad activity gets a black decor background on each start, before its watcher is
        // set up.
        window.getDecorView().setBackgroundColor(Color.BLACK);
        HomeWatcher homeWatcher = this.homeWatcher;
        // A watcher left from a different activity is unregistered before the new one is created.
        if (!Intrinsics.areEqual(homeWatcher != null ? homeWatcher.context : null, activity))
            stopHomeWatcher();
        HomeWatcher newWatcher = new HomeWatcher(activity, 8);
        // The notifier carries this tracker and the started activity, so when it is invoked it
        // refreshes the bars of exactly that activity.
        newWatcher.callback = new RecentAppsNotifier(this, activity);
        newWatcher.broadcastReceiver = new RecentAppsReceiver(newWatcher);
        HomeWatcher.log("startWatch on " + newWatcher.context);
        // Android 13 added homeWatcher export flags, so API 33 and up pass one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            newWatcher.context.registerReceiver(newWatcher.broadcastReceiver, newWatcher.intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            newWatcher.context.registerReceiver(newWatcher.broadcastReceiver, newWatcher.intentFilter);
        }
        // Stored only after registerReceiver returns, so a throwing registration leaves the field
        // as stopHomeWatcher left it.
        this.homeWatcher = newWatcher;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HomeWatcher homeWatcher = this.homeWatcher;
        // The next activity starts before the previous one stops. Matching the context keeps this
        // stop from removing the new activity's homeWatcher.
        if (Intrinsics.areEqual(homeWatcher != null ? homeWatcher.context : null, activity)) stopHomeWatcher();
    }
}
