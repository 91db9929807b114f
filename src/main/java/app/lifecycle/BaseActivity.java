/*
 * Base for activities that restyles the system bars once at creation, and makes subclasses supply
 * their own reaction to recent apps mode.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import app.common.SystemBarUtils;
import app.navbar.SettingsObserver;

public abstract class BaseActivity extends AppCompatActivity implements RecentAppsCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 and up, the bar update is skipped when SettingsObserver.shouldApply returns
        // false; below API 26 it always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !SettingsObserver.shouldApply(this)) return;
        SystemBarUtils.updateSystemBars(this);
    }

    public abstract void onRecentAppsMode(Activity activity);
}
