/*
 * Runs the calculator-styled lock screen that the vault activities extend. onCreate applies the
 * saved language before the base class builds its views, inflates a lock layout and registers for
 * event-bus delivery. Locking happens through lockNow() from three paths: a LanguageChangedEvent
 * received while this activity is on top, onStop when the screen is off or the keyguard is up, and
 * setLockScreen(Activity). unlockToMain() reverses the lock. The locked and lockShown flags are
 * shared by all these paths, and lockShown makes the banner load once per lock cycle. A subclass
 * must call initLockScreen (or one of its aliases) to wire the keypad before onKeyInput can be
 * used.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.LockPanelClickListener;
import app.ui.binding.LockLayoutBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdHelper;
import base.BaseActivity;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import model.LanguageChangedEvent;
import model.LanguageItem;
import androidx.core.content.ContextCompat;
import prefs.PrefsManager;
import display.ValuesBinding;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lớp cơ sở cho màn hình khoá của bộ máy tính.
 */
public abstract class BaseLockActivity extends BaseActivity implements LockContract {

    /**
     * Inflated in onCreate and then replaced by whatever binding initLockScreen receives; every
     * view lookup in this class goes through it.
     */
    public LockLayoutBinding lockBinding;
    public final String cameraPermission = "android.permission.CAMERA";
    /**
     * Snapshot of the input view's text, taken by onKeyInput just before it appends a key.
     */
    public String inputText = "";
    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    public static String displayText = "";
    /**
     * False after any key from ". + - x ÷ %", true after any other key, as set at the end of
     * onKeyInput.
     */
    public boolean isOperandInput = false;
    /**
     * Folder "HiddenCam" under the app-specific external files directory; set in initLockScreen,
     * and in onResume if still null.
     */
    public File hiddenCamDir;
    public int photoCounter = 0;
    /**
     * Set when a lock comes from the event handler or setLockScreen(Activity); cleared only by
     * unlockToMain.
     */
    public boolean locked = false;
    /**
     * Guards the banner load so it runs at most once until unlockToMain resets it.
     */
    public boolean lockShown = false;

    /**
     * While true, the next digit key clears the input view before being appended; any non-digit
     * key clears this flag without touching the input.
     */
    public boolean clearOnDigit = false;

    public final AdHelper lockHelper = new AdHelper();

    /**
     * Khoá màn hình.
     */
    public abstract void lockNow();

    /**
     * Mở khoá màn hình.
     */
    public abstract void unlockNow();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language must be applied before super.onCreate so that views created there pick up
        // the right resources. A null item or null code leaves the configuration as it is; the
        // code "sys" maps to the device default, so a device set to French gives Locale("fr").
        LanguageItem languageItem = (LanguageItem) PrefsManager.getInstance().getObject(LanguageItem.class, "CAL_LANG");
        if (languageItem != null) {
            String lang = languageItem.code;
            Resources resources = getResources();
            if (lang != null) {
                if (lang.equals("sys")) {
                    lang = Locale.getDefault().getLanguage();
                }
                Locale locale = new Locale(lang);
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }

        super.onCreate(savedInstanceState);

        // This binding has no parent view and serves only until initLockScreen supplies the one
        // that is on screen.
        lockBinding = LockLayoutBinding.bind(getLayoutInflater().inflate(R.layout.lock_layout, null, false));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCK");

        // Register this activity's @Subscribe methods with the event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister this activity from the event bus
        EventBus.getDefault().unregister(this);
    }


    @Override
    public final void onAdClosed() {

    }

    // Called on the main thread when the event is posted; locks the screen if this activity is on top
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageChangedEvent event) {
        // getRunningTasks(1) asks only for the top task. Any failure, such as an empty list making
        // get(0) throw, is swallowed and leaves runningActivity null, which skips locking.
        String runningActivity = null;
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

        try {
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            runningActivity = componentInfo.getShortClassName();
        } catch (Exception e) {

        }

        Log.d("CURRENT Activity", this.getClass().getSimpleName());
        // The match is a substring test on the short class name, so ".PhotoFakeActivity" matches a
        // subclass named PhotoFakeActivity; it also requires the app to be flagged as in the
        // foreground.
        if (MyApplication.appInForeground && runningActivity != null && runningActivity.contains(this.getClass().getSimpleName())) {
            lockNow();

            FirebaseAnalytics.getInstance(this).logEvent("lock_recent", null);
            locked = true;
            // Same one-time banner guard as in onResume and setLockScreen.
            if (!lockShown) {
                FrameLayout layout = (FrameLayout) lockBinding.adContainer;
                if (layout != null) {
                    AdHelper.showBanner(this, 3, layout);
                    lockShown = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("m", "onResume " + locked + " " + lockShown);
        // The first resume after creation or after an unlock loads the banner.
        if (!lockShown) {
            FrameLayout layout = (FrameLayout) lockBinding.adContainer;
            if (layout != null) {
                AdHelper.showBanner(this, 3, layout);
                lockShown = true;
            }
        }

        // The setting defaults to "0". Only "1" together with a granted camera permission prepares
        // the folder. mkdir's result is ignored, so an existing folder is fine, and photoCounter
        // restarts at 0 on each such resume.
        String takePhoto = (String) PrefsManager.getInstance().getValue("0", "CAL_TAKEPHOTO", String.class);
        boolean shouldTakePhoto = takePhoto.equals("1") && ContextCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED;
        if (shouldTakePhoto) {
            if (hiddenCamDir == null) {
                hiddenCamDir = new File(this.getExternalFilesDir(null), "HiddenCam");
            }
            try {
                hiddenCamDir.mkdir();
                photoCounter = 0;
            } catch (Exception e) {

            }

        }

    }


    @Override
    public void onStop() {
        super.onStop();

        // With no password stored there is nothing to guard, so stopping never locks.
        String pwd = (String) PrefsManager.getInstance().getValue(null, "CAL_PASSWORD", String.class);
        if (pwd == null) {
            return;
        }
        Log.d("BaseLockActivity", "on stop :");

        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Locks only if the display is off or the keyguard is showing. For example, pressing the
        // power button while this screen is visible locks it, while leaving with the screen on
        // does not lock here.
        boolean isScreenOn = powerManager.isInteractive();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean lockd = keyguardManager.inKeyguardRestrictedInputMode();
        if (!isScreenOn || lockd) {
            lockNow();
        }
    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        super.onTrimMemory(trimLevel);
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, sent when all of the app's UI goes out
        // of view. This branch only reads preferences and logs, and it returns early when no
        // password is set.
        if (trimLevel == 20) {
            ((Boolean) PrefsManager.getInstance().getValue(Boolean.FALSE, "HOME_PRESS", Boolean.class)).booleanValue();
            if (PrefsManager.getInstance().getValue(null, "CAL_PASSWORD", String.class) == null) {
                return;

            }
            Log.d("BaseLockActivity", "not onTrimMemory: " + this.getComponentName());

        }
    }

    @Override
    // Method from LockContract, to set the lock screen
    public final void setLockScreen(Activity activity) {
        // Same locking steps as the event handler, without the analytics event or the top-activity
        // check.
        lockNow();

        locked = true;
        if (!lockShown) {
            FrameLayout layout = (FrameLayout) lockBinding.adContainer;
            if (layout != null) {
                AdHelper.showBanner(this, 3, layout);
                lockShown = true;
            }
        }
        Log.d("m", "setLockScreen");

    }


    public final void unlockToMain() {
        FirebaseAnalytics.getInstance(this).logEvent("unlock_recent", null);
        Log.d("m", "goActivityMain.: finish locked");

        ((TextView) ((ValuesBinding) lockBinding.display).inputView).setText("");
        ((TextView) ((ValuesBinding) lockBinding.display).resultView).setText("");

        // While this flag is false, onMessageEvent skips locking.
        MyApplication.appInForeground = false;
        unlockNow();

        locked = false;
        // Resetting this lets the next lock load a fresh banner.
        lockShown = false;


        AdHelper.showInterstitial(this, this);
    }


    // Initializes the lock screen views and listeners
    public final void initLockScreen(LockLayoutBinding lockLayoutBinding) {
        Log.d("m", "initLockScreen");

        // Must be assigned before initHomeButtons, which reads the keypad through the field rather
        // than the parameter.
        lockBinding = lockLayoutBinding;
        ((SetPasswordBinding) lockLayoutBinding.passwordPanel).rootView.setVisibility(View.GONE);
        ((RelativeLayout) ((ValuesBinding) lockLayoutBinding.display).displayLayout).setVisibility(View.VISIBLE);
        ((SetPasswordBinding) lockLayoutBinding.passwordPanel).resetButton.setOnClickListener(new LockPanelClickListener(2, this, lockLayoutBinding));


        // Initialize calculator buttons
        initHomeButtons();

        ((TextView) ((ValuesBinding) lockLayoutBinding.display).inputView).addTextChangedListener(new LockPasswordTextWatcher(lockLayoutBinding));


        // Initialize hidden camera directory
        hiddenCamDir = new File(this.getExternalFilesDir(null), "HiddenCam");
    }

    // The names the vault screens use for initLockScreen
    public final void setupToolbar(LockLayoutBinding lockLayoutBinding) {
        initLockScreen(lockLayoutBinding);
    }

    public final void bindLockScreen(LockLayoutBinding lockLayoutBinding) {
        initLockScreen(lockLayoutBinding);
    }

    public final void setupLockScreen(LockLayoutBinding lockLayoutBinding) {
        initLockScreen(lockLayoutBinding);
    }

    /**
     * Unlike setLockScreen(Activity), this overload does not lock; it only wires the views.
     */
    public final void setLockScreen(LockLayoutBinding lockLayoutBinding) {
        initLockScreen(lockLayoutBinding);
    }

    public final void bindBanner(LockLayoutBinding lockLayoutBinding) {
        initLockScreen(lockLayoutBinding);
    }

    /**
     * Each key gets a CalculatorButtonListener with a fixed code, and the codes do not follow
     * keypad order: 7, 8, 9 and 4, 5 take 14 to 19, while 6 onward take 1 to 10 and AC takes 0.
     */
    private void initHomeButtons() {
        ((HomeButtonsBinding) lockBinding.keypad).buttonAc.setOnClickListener(new CalculatorButtonListener(this, 0));
        ((HomeButtonsBinding) lockBinding.keypad).buttonPlusMinus.setOnClickListener(new CalculatorButtonListener(this, 11));
        ((HomeButtonsBinding) lockBinding.keypad).buttonPerc.setOnClickListener(new CalculatorButtonListener(this, 12));
        ((HomeButtonsBinding) lockBinding.keypad).buttonDiv.setOnClickListener(new CalculatorButtonListener(this, 13));
        ((HomeButtonsBinding) lockBinding.keypad).button7.setOnClickListener(new CalculatorButtonListener(this, 14));
        ((HomeButtonsBinding) lockBinding.keypad).button8.setOnClickListener(new CalculatorButtonListener(this, 15));
        ((HomeButtonsBinding) lockBinding.keypad).button9.setOnClickListener(new CalculatorButtonListener(this, 16));
        ((HomeButtonsBinding) lockBinding.keypad).buttonMul.setOnClickListener(new CalculatorButtonListener(this, 17));
        ((HomeButtonsBinding) lockBinding.keypad).button4.setOnClickListener(new CalculatorButtonListener(this, 18));
        ((HomeButtonsBinding) lockBinding.keypad).button5.setOnClickListener(new CalculatorButtonListener(this, 19));
        ((HomeButtonsBinding) lockBinding.keypad).button6.setOnClickListener(new CalculatorButtonListener(this, 1));
        ((HomeButtonsBinding) lockBinding.keypad).buttonMinus.setOnClickListener(new CalculatorButtonListener(this, 2));
        ((HomeButtonsBinding) lockBinding.keypad).button1.setOnClickListener(new CalculatorButtonListener(this, 3));
        ((HomeButtonsBinding) lockBinding.keypad).button2.setOnClickListener(new CalculatorButtonListener(this, 4));
        ((HomeButtonsBinding) lockBinding.keypad).button3.setOnClickListener(new CalculatorButtonListener(this, 5));
        ((HomeButtonsBinding) lockBinding.keypad).buttonPlus.setOnClickListener(new CalculatorButtonListener(this, 6));
        ((HomeButtonsBinding) lockBinding.keypad).deleteButton.setOnClickListener(new CalculatorButtonListener(this, 7));
        ((HomeButtonsBinding) lockBinding.keypad).button0.setOnClickListener(new CalculatorButtonListener(this, 8));
        ((HomeButtonsBinding) lockBinding.keypad).buttonDot.setOnClickListener(new CalculatorButtonListener(this, 9));
        ((HomeButtonsBinding) lockBinding.keypad).buttonEqual.setOnClickListener(new CalculatorButtonListener(this, 10));
    }

    // Appends a key to the calculator input
    public void onKeyInput(String key) {
        if (!TextUtils.isDigitsOnly(key)) {
            clearOnDigit = false;
        }
        // Example: with the flag set and "12" shown, pressing "5" leaves "5" rather than "125".
        if (clearOnDigit && TextUtils.isDigitsOnly(key)){
            ((TextView) ((ValuesBinding) lockBinding.display).inputView).setText("");
            clearOnDigit = false;
        }
        // While the password panel is visible, input is capped at four characters. A fifth key
        // shows a toast and is dropped before it is appended and before isOperandInput changes.
        int hintVisibility = ((SetPasswordBinding) lockBinding.passwordPanel).rootView.getVisibility();
        if (hintVisibility == View.VISIBLE && ((TextView) ((ValuesBinding) lockBinding.display).inputView).length() >= 4) {
            Log.d("m", "Please set password first!");
            Toast.makeText(this, getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
            return;
        }

        inputText = ((TextView) ((ValuesBinding) lockBinding.display).inputView).getText().toString();
        ((TextView) ((ValuesBinding) lockBinding.display).inputView).setText(inputText + key);

        switch (key) {
            case ".":
            case "+":
            case "-":
            case "x":
            case "÷":
            case "%":
                isOperandInput = false;
                return;
            default:
                isOperandInput = true;
        }


    }

    @Override
    // Overrides the default back button behavior
    public void onBackPressed() {
        // While the lock layout is visible, back sends the user to the home screen instead of
        // finishing, so the activity stays behind its lock; otherwise normal back handling runs.
        if (lockBinding.getRoot().getVisibility() == View.VISIBLE) {
            // Thoát ứng dụng và trở về màn hình home screen
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        } else {
            super.onBackPressed();
        }
    }
}
