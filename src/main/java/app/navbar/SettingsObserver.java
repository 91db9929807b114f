package app.navbar;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import app.common.SystemBarUtils;
import app.device.RomUtils;
import app.lifecycle.ActivityHolder;

import java.util.ArrayList;

/**
 * Watches the MIUI/EMUI setting that hides the navigation bar (full-screen gestures) and refreshes
 * the system bars of the held activities when it changes. One shared instance
 * (SettingsObserverHolder.INSTANCE), rebound by RecentAppsTracker to the newest activity.
 */
public final class SettingsObserver extends ContentObserver {
    public Activity activity;
    public Context context;
    /**
     * Boxed, and starts FALSE rather than null.
     */
    public Boolean registered = Boolean.FALSE;
    public ArrayList holders;

    public SettingsObserver() {
        // The main-looper handler makes onChange run on the main thread, where window changes are
        // made.
        super(new Handler(Looper.getMainLooper()));
    }

    // The bars are coloured unless MIUI/EMUI has hidden the navigation bar.
    public static boolean shouldApply(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            // Setting absent reads as 0, so a device without it counts as showing the bar and is
            // coloured.
            return Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0) == 0;
        }
        if (RomUtils.isEmui()) {
            if (RomUtils.usesSystemSettings()) {
                return Settings.System.getInt(resolver, "navigationbar_is_min", 0) == 0;
            }
            return Settings.Global.getInt(resolver, "navigationbar_is_min", 0) == 0;
        }
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Before holders is bound, changes are ignored.
        if (holders == null) {
            return;
        }
        for (Object holder : holders) {
            // Every entry must be an ActivityHolder; the raw list lets other types in, and they
            // throw here.
            Activity held = ((ActivityHolder) holder).activity;
            if (shouldApply(held)) {
                SystemBarUtils.updateSystemBars(held);
            }
        }
    }
}
