package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import app.device.ViewFinder;
import app.common.Checks;
import app.navbar.SettingsObserver;
import app.navbar.SettingsObserverHolder;

import java.util.ArrayList;

/**
 * Lifecycle callbacks for the whole application. It keeps one broadcast receiver for the latest
 * started activity and, on MIUI or EMUI only, one shared navigation bar settings observer.
 */
public final class RecentAppsTracker implements Application.ActivityLifecycleCallbacks {
    public ActivityHolder tracker;
    public SettingsObserver observer;
    public HomeWatcher receiver;

    /**
     * The flag is only logged, so pausing and resuming refresh system bars the same way.
     * Activities that are neither BaseActivity nor RecentAppsCallback are skipped.
     */
    public static void setRecentAppsMode(boolean bool, Activity activity) {
        Log.e("okk2", "inRecentAppsMode=> " + bool);
        if (activity instanceof BaseActivity) {
            Checks.checkParameter(activity, "<this>");
        } else if (activity instanceof RecentAppsCallback) {
            ((BaseLockActivity) (RecentAppsCallback) activity).getClass();
            Checks.checkParameter(activity, "activity");
        } else {
            return;
        }
        Checks.updateSystemBars(activity);
    }

    /**
     * Can be called when nothing is registered. The field is cleared in every case.
     */
    public void unregisterReceiver2() {
        HomeWatcher receiver = this.receiver;
        if (receiver != null) {
            RecentAppsReceiver recentAppsReceiver = receiver.broadcastReceiver;
            if (recentAppsReceiver != null) {
                HomeWatcher.log("stopWatch on " + receiver.context);
                receiver.context.unregisterReceiver(recentAppsReceiver);
            }
        }
        this.receiver = null;
    }

    /**
     * The observer is a shared instance, so this only detaches it and drops this tracker's holder.
     * The object stays reachable for later reuse.
     */
    public void unregisterObserver() {
        SettingsObserver observer = this.observer;
        if (observer != null) {
            observer.context.getContentResolver().unregisterContentObserver(observer);
            ActivityHolder tracker = this.tracker;
            if (observer.registered) {
                observer.context.getContentResolver().unregisterContentObserver(observer);
                // Resetting the flag lets the next onActivityCreated register it again.
                observer.registered = Boolean.FALSE;
            }
            observer.context = null;
            if (tracker != null) {
                ArrayList arrayList = observer.holders;
                if (arrayList != null) {
                    arrayList.remove(tracker);
                }
            }
        }
        this.observer = null;
        this.tracker = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameter(activity, "activity");
        int observerState = SettingsObserver.state;
        // The settings observer is used only when ro.miui.ui.version.name is non-empty or the ROM
        // is EMUI. Other devices skip all of it.
        if (!TextUtils.isEmpty(ViewFinder.getSystemProperty("ro.miui.ui.version.name")) || ViewFinder.isEmui()) {
            SettingsObserver settingsObserver = this.observer;
            // A different activity detaches the previous binding first. The same activity keeps
            // its registration.
            if (!Checks.areEqual(settingsObserver != null ? settingsObserver.activity : null, activity)) {
                unregisterObserver();
            }

            ActivityHolder activityInfo = new ActivityHolder(activity);
            this.tracker = activityInfo;

            // All activities share this single observer, which is rebound to the newest activity.
            SettingsObserver mSettingsObserver = SettingsObserverHolder.INSTANCE;
            mSettingsObserver.activity = activity;
            Context applicationContext = activity.getApplicationContext();
            // Uses the application context, which outlives the activity.
            mSettingsObserver.context = applicationContext;

            if (activity.getContentResolver() != null) {
                // The registered flag keeps the shared observer from being registered twice.
                if (!mSettingsObserver.registered) {

                    Uri forceFsgUri = null;
                    // Pick the navigation bar setting to observe for this ROM
                    if (!TextUtils.isEmpty(ViewFinder.getSystemProperty("ro.miui.ui.version.name"))) {
                        // MIUI is checked first, so a device reporting both uses the MIUI key. On
                        // EMUI, the key is read from either the Global or the System table.
                        forceFsgUri = Settings.Global.getUriFor("force_fsg_nav_bar");
                    } else if (ViewFinder.isEmui()) {
                        if (!ViewFinder.usesSystemSettings()) {
                            forceFsgUri = Settings.Global.getUriFor("navigationbar_is_min");
                        } else {
                            forceFsgUri = Settings.System.getUriFor("navigationbar_is_min");
                        }
                    }
                    // With no URI, the observer stays unregistered, and registration is tried
                    // again on the next create.
                    if (forceFsgUri != null) {
                        activity.getContentResolver().registerContentObserver(forceFsgUri, true, mSettingsObserver);
                        mSettingsObserver.registered = Boolean.TRUE;
                    }
                }
            }

            if (activityInfo != null) {
                if (mSettingsObserver.holders == null) mSettingsObserver.holders = new ArrayList();
                // Holders compare by identity, so this only skips re-adding the same holder
                // object.
                if (!mSettingsObserver.holders.contains(activityInfo))
                    mSettingsObserver.holders.add(activityInfo);
            }
            this.observer = mSettingsObserver;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParameter(activity, "activity");
        int observerState = SettingsObserver.state;
        if (!TextUtils.isEmpty(ViewFinder.getSystemProperty("ro.miui.ui.version.name")) || ViewFinder.isEmui()) {
            SettingsObserver settingsObserver = this.observer;
            // Only the destruction of the activity the observer is bound to detaches it.
            if (Checks.areEqual(settingsObserver != null ? settingsObserver.activity : null, activity)) {
                unregisterObserver();
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkParameter(activity, "activity");
        // Pausing enters recent-apps mode, and resuming leaves it.
        setRecentAppsMode(true, activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkParameter(activity, "activity");
        setRecentAppsMode(false, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle bundle) {
        Checks.checkParameter(activity, "activity");
        Checks.checkParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(final Activity paramActivity) {
        Checks.checkParameter(paramActivity, "activity");
        // Ad activities, whose class name contains "ads.AdActivity", get no background and no
        // receiver. A failed name lookup is ignored, and the activity is handled normally.
        try {
            Log.d("TAG", "onActivityStarted : " + paramActivity.getComponentName().getClassName());
            final String mActivityComponentName = paramActivity.getComponentName().getClassName();
            Checks.checkValue(mActivityComponentName, "activity.componentName.className");
            if (mActivityComponentName.contains("ads.AdActivity")) return;
        } catch (Exception ignored) {
        }
        final Window mWindow = paramActivity.getWindow();
        // -0x1000000 is 0xFF000000, which is opaque black.
        mWindow.getDecorView().setBackgroundColor(-0x1000000);
        HomeWatcher receiver = this.receiver;
        // A receiver left from a different activity is unregistered before the new one is created.
        if (!Checks.areEqual(receiver != null ? receiver.context : null, paramActivity))
            unregisterReceiver2();
        HomeWatcher receiver2 = new HomeWatcher(paramActivity, 8);
        receiver2.callback = new RecentAppsNotifier(this, paramActivity);
        receiver2.broadcastReceiver = new RecentAppsReceiver(receiver2);
        HomeWatcher.log("startWatch on " + receiver2.context);
        // Android 13 added receiver export flags, so API 33 and up pass one.
        if (Build.VERSION.SDK_INT >= 33) {
            receiver2.context.registerReceiver(receiver2.broadcastReceiver, receiver2.intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            receiver2.context.registerReceiver(receiver2.broadcastReceiver, receiver2.intentFilter);
        }
        this.receiver = receiver2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkParameter(activity, "activity");
        HomeWatcher receiver = this.receiver;
        // The next activity starts before the previous one stops. Matching the context keeps this
        // stop from removing the new activity's receiver.
        if (Checks.areEqual(receiver != null ? receiver.context : null, activity)) unregisterReceiver2();
    }
}
