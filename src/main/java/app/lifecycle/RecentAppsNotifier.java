/*
 * RecentAppsTracker attaches this to each new home watcher for the activity just started. When it
 * fires, it refreshes that activity's system bars through setRecentAppsMode and then hands control
 * to the activity.
 */
package app.lifecycle;

import android.app.Activity;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAppsNotifier {
    public final RecentAppsTracker tracker;
    public final Activity activity;

    public RecentAppsNotifier(RecentAppsTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    public final void enterRecentAppsMode() {
        tracker.getClass();
        var context = activity;
        RecentAppsTracker.setRecentAppsMode(true, context);
        Log.e("okk22", "inRecentAppsMode=> true");
        // BaseActivity is tested first because it also implements RecentAppsCallback; other
        // callback implementers are cast to BaseLockActivity and get setLockScreen.
        if (context instanceof BaseActivity) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            ((BaseActivity) context).onRecentAppsMode(context);
        } else if (context instanceof RecentAppsCallback) {
            ((BaseLockActivity) context).setLockScreen(context);
        }
    }
}
