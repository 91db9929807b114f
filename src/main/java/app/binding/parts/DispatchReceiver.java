package app.binding.parts;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.calculator.hidevideo.hidephoto.BaseActivity;
import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import albums.Album;
import app.ads.AdManager;
import app.gallery.MediaScanFragment;
import constraints.ConnectivityConstraintTracker;
import constraints.ConstraintTracker;
import imaging.ImagingUtils;
import imaging.NetworkStateMonitor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several unrelated callbacks chosen by type, so target must be the class that case
 * casts to: 0 BroadcastRegistrar, 1 ConstraintTracker, 4 BaseActivity, 5 BaseLockActivity, 6
 * MediaScanFragment; 7 and any other value fall to the network branch.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    // selects which behaviour onReceive runs for the target object
    public final int type;
    public final Object target;

    /**
     * Uses type 7, which reaches the default branch.
     */
    public DispatchReceiver(NetworkStateMonitor networkStateMonitor) {
        this.type = 7;
        this.target = networkStateMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = 0;
        switch (this.type) {
            case 0:
                ((BroadcastRegistrar) this.target).onEvent();
                return;
            case 1:
                if (intent != null) {
                    ((ConstraintTracker) this.target).onBroadcastReceive(intent);
                    return;
                }
                return;
            case 2:
                // The state is read again from the tracker rather than from the intent, so the
                // extras are not used.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    androidx.work.p_2.v().r(ConnectivityConstraintTracker.TAG, "Network broadcast received");
                    ConnectivityConstraintTracker connectivityConstraintTracker = (ConnectivityConstraintTracker) this.target;
                    connectivityConstraintTracker.setState(connectivityConstraintTracker.readCurrentState());
                    return;
                }
                return;
            case 3: {
                com.bumptech.glide.manager.s_2 monitor = (com.bumptech.glide.manager.s_2) this.target;
                // Throws NullPointerException here when target is null, before any work is queued.
                monitor.getClass();
                com.bumptech.glide.manager.r_2 task = new com.bumptech.glide.manager.r_2(monitor, 2);
                // Posted to the shared executor so the work runs off the broadcast thread.
                com.bumptech.glide.manager.s_2.n.execute(task);
                return;
            }
            case 4:
                ((BaseActivity) this.target).finish();
                return;
            case 5: {
                BaseLockActivity baseLockActivity = (BaseLockActivity) this.target;
                ActivityManager activityManager = (ActivityManager) baseLockActivity.getSystemService("activity");
                // Only the top task is requested; an empty list makes get(0) throw, which leaves
                // the name null.
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                String topActivityName = null;
                try {
                    topActivityName = runningTasks.get(0).topActivity.getShortClassName();
                } catch (Exception e) {
                }
                Log.d("CURRENT Activity", baseLockActivity.getClass().getSimpleName());
                // Locks only when the app is in the foreground and this activity is the one on
                // top, so a background instance ignores the broadcast.
                if (MyApplication.appInForeground && topActivityName != null && topActivityName.contains(baseLockActivity.getClass().getSimpleName())) {
                    baseLockActivity.lockNow();
                    FirebaseAnalytics.getInstance(baseLockActivity).logEvent("lock_recent", null);
                    baseLockActivity.locked = true;
                    // lockShown keeps the ad to one showing per lock; with no container it stays
                    // false and the next broadcast tries again.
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
            case 6:
                try {
                    if (intent != null && intent.getAction() != null && Intrinsics.areEqual(intent.getAction(), "ACTION_UPDATE_FOLDER_COUNT") && intent.getExtras() != null) {
                        BaseBundle extras = intent.getExtras();
                        Intrinsics.checkNotNull(extras);
                        extras.getLong("bucketId", -1L);
                        BaseBundle extras2 = intent.getExtras();
                        Intrinsics.checkNotNull(extras2);
                        boolean add = extras2.getBoolean("add", false);
                        BaseBundle extras3 = intent.getExtras();
                        Intrinsics.checkNotNull(extras3);
                        String string = extras3.getString("folderName", "");
                        // Without an adapter the list is not shown, so counts are left untouched.
                        if (((MediaScanFragment) this.target).adapter != null) {
                            int size = ((MediaScanFragment) this.target).albums.size();
                            for (; i < size; i++) {
                                // Only the first album whose folderName matches is changed; the
                                // loop stops there.
                                if (Intrinsics.areEqual(((Album) ((MediaScanFragment) this.target).albums.get(i)).folderName, string)) {
                                    Album album = (Album) ((MediaScanFragment) this.target).albums.get(i);
                                    int count = ((Album) ((MediaScanFragment) this.target).albums.get(i)).itemCount;
                                    // add true counts one up, false one down, e.g. 5 becomes 6 or
                                    // 4.
                                    album.itemCount = add ? count + 1 : count - 1;
                                    androidx.recyclerview.widget.h0_2 adapter = ((MediaScanFragment) this.target).adapter;
                                    Intrinsics.checkNotNull(adapter);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                        ((MediaScanFragment) this.target).getClass();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                            // Missing state extra sends nothing; otherwise arg1 is 1 when the
                            // state extra is true and 0 when false.
                            int airplaneMode = intent.getBooleanExtra("state", false) ? 1 : 0;
                            Handler handler = networkStateMonitor.handler;
                            handler.sendMessage(handler.obtainMessage(10, airplaneMode, 0));
                            return;
                        }
                        return;
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        // reading the shared builder makes sure the utility class is initialised
                        StringBuilder builder = ImagingUtils.BUILDER;
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                        // May be null when no network is active; it is sent on as the message
                        // object.
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        Handler handler = networkStateMonitor.handler;
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo));
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    public DispatchReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
