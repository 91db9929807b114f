/*
 * A broadcast receiver that runs one of several behaviours on a target activity, chosen by a type
 * code given at construction. On receipt it either finishes the activity or, if that activity is
 * on top while the app is in the foreground, locks it, logs an analytics event and shows an ad in
 * the lock screen's container once.
 */
package app.binding.parts;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import com.calculator.hidevideo.hidephoto.BaseActivity;
import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.ads.AdManager;

/**
 * Runs one of the app's receivers chosen by type, so target must be the class that case casts to:
 * 4 BaseActivity (CLOSE_ALL finishes it), 5 BaseLockActivity. Types 0-3 and 7 (library receivers)
 * and the folder-count type 6, which nothing registers, do nothing.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    // selects which behaviour onReceive runs for the target object
    public final int type;
    /**
     * The activity acted on; it is cast on every receive, so a mismatched type throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 4:
                ((BaseActivity) this.target).finish();
                return;
            case 5: {
                BaseLockActivity baseLockActivity = (BaseLockActivity) this.target;
                ActivityManager activityManager = (ActivityManager) baseLockActivity.getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for at most one running task, the one in front.
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                String topActivityName = null;
                // An empty task list or missing top activity is swallowed here, leaving the name
                // null so the lock is skipped.
                try {
                    topActivityName = runningTasks.get(0).topActivity.getShortClassName();
                } catch (Exception e) {
                }
                Log.d("CURRENT Activity", baseLockActivity.getClass().getSimpleName());
                // Matches by substring, so a short name like ".LockActivity" matches class
                // "LockActivity".
                if (MyApplication.appInForeground && topActivityName != null && topActivityName.contains(baseLockActivity.getClass().getSimpleName())) {
                    baseLockActivity.lockNow();
                    FirebaseAnalytics.getInstance(baseLockActivity).logEvent("lock_recent", null);
                    baseLockActivity.locked = true;
                    // lockShown keeps the ad to one showing; a null container leaves it false, so
                    // a later broadcast retries.
                    if (!baseLockActivity.lockShown) {
                        FrameLayout frameLayout = (FrameLayout) baseLockActivity.lockBinding.adContainer;
                        if (frameLayout != null) {
                            AdManager.showAd(baseLockActivity, 3, frameLayout);
                            baseLockActivity.lockShown = true;
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Parameter order is target first, then type.
     */
    public DispatchReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
