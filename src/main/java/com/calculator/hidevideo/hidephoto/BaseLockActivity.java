package com.calculator.hidevideo.hidephoto;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.appcompat.widget.ActionClickListener;
import androidx.appcompat.widget.LockLayoutBinding;
import androidx.datastore.preferences.protobuf.EventBusException;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdHelper;
import base.BaseActivity;
import bindings.HomeButtonsBinding;
import bindings.SetPasswordBinding;
import eventbus.EventBus;
import eventbus.FindState;
import eventbus.Subscribe;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import eventbus.Subscription;
import media.MediaType;
import model.LanguageChangedEvent;
import model.LanguageItem;
import permissions.PermissionHelper;
import platform.Platform;
import prefs.PrefsManager;
import ui.CalculatorDisplayBinding;
import ui.DeferredAction;
import util.ActivityUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/**
 * Lớp cơ sở cho màn hình khoá của bộ máy tính.
 */
public abstract class BaseLockActivity extends BaseActivity implements LockContract {

    public LockLayoutBinding lockBinding;
    public final String cameraPermission = "android.permission.CAMERA";
    public String inputText = "";
    public static String displayText = "";
    public boolean isOperandInput = false;
    public File hiddenCamDir;
    public int photoCounter = 0;
    public boolean locked = false;
    public boolean lockShown = false;

    public boolean clearOnDigit = false;

    public final AdHelper lockHelper = new AdHelper();

    public BaseLockActivity() {
        new DeferredAction(this, 5);
    }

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
        // Apply the saved language before super.onCreate so that views inflated afterwards pick up
        // the chosen locale. Without a saved item, or with a null code, the device configuration
        // is left untouched.
        LanguageItem languageItem = (LanguageItem) PrefsManager.getInstance().getObject(LanguageItem.class, "CAL_LANG");
        if (languageItem != null) {
            String lang = languageItem.code;
            Resources resources = getResources();
            if (lang != null) {
                // The value "sys" means following the system language, so it is swapped for the
                // current default locale's language code before it is applied.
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

        // This must run after the locale update, because resources used during base creation
        // should already reflect the selected language.
        super.onCreate(savedInstanceState);

        lockBinding = LockLayoutBinding.bind(getLayoutInflater().inflate(R.layout.lock_layout, null, false));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCK");

        // Register this activity's @Subscribe methods with the event bus
        EventBus eventBus = EventBus.getDefault();
        // On Android the event bus needs its Android components class. Referencing it here makes a
        // missing library fail early with a clear message rather than later inside registration.
        if (Platform.isAndroidSdkAvailable()) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                Class<?> componentsClass = AndroidComponentsImpl.class;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class<?> cls = getClass();
        // Subscriber methods are cached per concrete class, so the reflective scan below runs once
        // per class, and later instances reuse the list.
        ConcurrentHashMap methodCache = SubscriberMethodFinder.METHOD_CACHE;
        List findSubscriberMethods = (List) methodCache.get(cls);
        if (findSubscriberMethods == null) {
            FindState findState = SubscriberMethodFinder.prepareFindState();
            findState.clazz = cls;
            findState.skipSuperClasses = false;
            // Walk from this class up through its superclasses, collecting @Subscribe methods. The
            // loop ends when clazz is set to null.
            while (true) {
                Class currentClass = findState.clazz;
                if (currentClass == null) {
                    break;
                }
                Method[] declaredMethods;
                try {
                    // getDeclaredMethods can throw if a parameter type cannot be loaded. The
                    // fallback getMethods only sees public members, including inherited ones, so
                    // the superclass walk is then skipped to avoid scanning them twice.
                    declaredMethods = currentClass.getDeclaredMethods();
                } catch (Throwable th) {
                    try {
                        declaredMethods = findState.clazz.getMethods();
                    } catch (LinkageError e) {
                        String message = MediaType.format("Could not inspect methods of ".concat(findState.clazz.getName()),
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new EventBusException(message, e);
                    }
                    findState.skipSuperClasses = true;
                }
                int length = declaredMethods.length;
                for (int i = 0; i < length; i++) {
                    Method method = declaredMethods[i];
                    int modifiers = method.getModifiers();
                    // Accept only public methods (flag 1) that are not abstract, static, bridge or
                    // synthetic, which is the 0x1448 mask. A subscriber must be a real instance
                    // method.
                    if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        // An event handler takes exactly one parameter, the event type. Annotated
                        // methods with any other arity are ignored.
                        if (parameterTypes.length == 1) {
                            Subscribe subscribe = method.getAnnotation(Subscribe.class);
                            if (subscribe != null) {
                                Class<?> eventType = parameterTypes[0];
                                HashMap hashMap = findState.anyMethodByEventType;
                                // The first method seen for an event type is stored directly. On a
                                // second one, the map entry is replaced by the FindState as a
                                // marker, and both methods go through checkAdd so an override in a
                                // subclass wins over the superclass version.
                                Object put = hashMap.put(eventType, method);
                                if (put != null) {
                                    if (put instanceof Method) {
                                        if (!findState.checkAdd((Method) put, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        hashMap.put(eventType, findState);
                                    }
                                    // A method rejected by checkAdd is already covered by a
                                    // subclass override and is not registered again.
                                    if (!findState.checkAdd(method, eventType)) {
                                        continue;
                                    }
                                }
                                ThreadMode threadMode = subscribe.threadMode();
                                findState.subscriberMethods.add(new SubscriberMethod(method, eventType, threadMode, subscribe.priority(), subscribe.sticky()));
                            }
                        }
                    }
                }
                // Stop the walk at platform and library packages. Their methods are never scanned
                // for subscriptions.
                if (!findState.skipSuperClasses) {
                    String name = (findState.clazz = findState.clazz.getSuperclass()).getName();
                    if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                            && !name.startsWith("androidx.")) {
                        continue;
                    }
                }
                findState.clazz = null;
            }
            ArrayList subscriberMethods = SubscriberMethodFinder.getMethodsAndRelease(findState);
            findSubscriberMethods = subscriberMethods;
            // Registering a class with no public @Subscribe methods is an error. Subclasses always
            // inherit onMessageEvent, so this only triggers if that method loses its annotation or
            // visibility.
            if (subscriberMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + cls + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(cls, findSubscriberMethods);
        }

        // Subscriptions are added while holding the bus lock, so a concurrent post or unregister
        // never sees a half-registered subscriber.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) findSubscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister this activity from the event bus
        EventBus eventBus = EventBus.getDefault();
        synchronized (eventBus) {
            // Unregister every subscription this instance owns, under the same lock used for
            // registering.
            List subscribedTypes = (List) eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = (List) eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = (Subscription) subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                // Mark the subscription inactive before removing it, so a post
                                // already in flight skips it.
                                subscription.active = false;
                                subscriptions.remove(i);
                                // Step the index and size back after a removal, so the element
                                // that shifted into slot i is still checked.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                // Destroying an activity that was never registered only logs a warning and does
                // not throw.
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }


    @Override
    public final void onAdClosed() {

    }

    // Called on the main thread when the event is posted; locks the screen if this activity is on top
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageChangedEvent event) {
        // Lock only when this activity is the top one in the foreground task. Otherwise every live
        // subscriber would lock on the same event.
        String runningActivity = null;
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

        // Failures from an empty task list or a missing top activity are swallowed, leaving
        // runningActivity null, and then nothing locks.
        try {
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            runningActivity = componentInfo.getShortClassName();
        } catch (Exception e) {

        }

        Log.d("CURRENT Activity", this.getClass().getSimpleName());
        if (MyApplication.appInForeground && runningActivity != null && runningActivity.contains(this.getClass().getSimpleName())) {
            lockNow();

            FirebaseAnalytics.getInstance(this).logEvent("lock_recent", null);
            locked = true;
            // The banner is attached at most once per locked period. lockShown is reset to false
            // only in unlockToMain.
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
        if (!lockShown) {
            FrameLayout layout = (FrameLayout) lockBinding.adContainer;
            if (layout != null) {
                AdHelper.showBanner(this, 3, layout);
                lockShown = true;
            }
        }

        // The photo option is read as a string that defaults to "0". It is active only when it
        // equals "1" and camera permission is granted (checkPermission returns 0).
        String takePhoto = (String) PrefsManager.getInstance().getValue("0", "CAL_TAKEPHOTO", String.class);
        boolean shouldTakePhoto = takePhoto.equals("1") && PermissionHelper.checkPermission(this, cameraPermission) == 0;
        if (shouldTakePhoto) {
            if (hiddenCamDir == null) {
                // The folder sits under app-specific external storage, so no storage permission is
                // needed. mkdir is a no-op if the folder already exists, and photoCounter restarts
                // at 0 on each resume.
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

        String pwd = (String) PrefsManager.getInstance().getValue(null, "CAL_PASSWORD", String.class);
        // With no password set there is nothing to protect, so leaving the screen never locks.
        if (pwd == null) {
            return;
        }
        Log.d(BaseAppActivity.class.getSimpleName(), "on stop :");

        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isInteractive();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean lockd = keyguardManager.inKeyguardRestrictedInputMode();
        // Lock when the activity stops because the screen turned off or the keyguard is showing.
        // Other stops, such as switching apps, are handled elsewhere.
        if (!isScreenOn || lockd) {
            lockNow();
        }
    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        super.onTrimMemory(trimLevel);
        // Level 20 is the UI-hidden trim level, reached when the app's UI leaves view. This path
        // only logs and returns early when no password is set.
        if (trimLevel == 20) {
            ((Boolean) PrefsManager.getInstance().getValue(Boolean.FALSE, "HOME_PRESS", Boolean.class)).booleanValue();
            if (PrefsManager.getInstance().getValue(null, "CAL_PASSWORD", String.class) == null) {
                return;

            }
            Log.d(BaseAppActivity.class.getSimpleName(), "not onTrimMemory: " + this.getComponentName());

        }
    }

    @Override
    // Method from LockContract, to set the lock screen
    public final void setLockScreen(Activity activity) {
        // Prepare the target activity first, then show the lock UI and record the state, so
        // onResume does not attach a second banner.
        ActivityUtils.prepareLockScreen(activity);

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

        ((TextView) ((CalculatorDisplayBinding) lockBinding.display).inputView).setText("");
        ((TextView) ((CalculatorDisplayBinding) lockBinding.display).resultView).setText("");

        // Clear the foreground flag before unlocking so a LanguageChangedEvent during the
        // transition does not lock again at once.
        MyApplication.appInForeground = false;
        unlockNow();

        locked = false;
        lockShown = false;


        AdHelper.showInterstitial(this, this);
    }


    // Initializes the lock screen views and listeners
    public final void initLockScreen(LockLayoutBinding lockLayoutBinding) {
        Log.d("m", "initLockScreen");

        // Replace the binding created in onCreate with the one actually shown, so later key and ad
        // handling uses the visible views.
        lockBinding = lockLayoutBinding;
        ((SetPasswordBinding) lockLayoutBinding.passwordPanel).passwordHint.setVisibility(View.GONE);
        ((RelativeLayout) ((CalculatorDisplayBinding) lockLayoutBinding.display).displayLayout).setVisibility(View.VISIBLE);
        ((SetPasswordBinding) lockLayoutBinding.passwordPanel).resetButton.setOnClickListener(new ActionClickListener(2, this, lockLayoutBinding));


        // Initialize calculator buttons
        initHomeButtons();

        ((TextView) ((CalculatorDisplayBinding) lockLayoutBinding.display).inputView).addTextChangedListener(new PasswordTextWatcher2(lockLayoutBinding));


        // Initialize hidden camera directory
        hiddenCamDir = new File(this.getExternalFilesDir(null), "HiddenCam");
    }

    /**
     * Each listener receives an action index. The mapping between buttons and indices must match
     * the cases handled in CalculatorButtonListener.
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
    public final void onKeyInput(String key) {
        // Any non-digit key cancels a pending clear, so an operator keeps the result and continues
        // from it.
        if (!TextUtils.isDigitsOnly(key)) {
            clearOnDigit = false;
        }
        // After a completed calculation, typing a digit starts a fresh input instead of appending
        // to the old result.
        if (clearOnDigit && TextUtils.isDigitsOnly(key)){
            ((TextView) ((CalculatorDisplayBinding) lockBinding.display).inputView).setText("");
            clearOnDigit = false;
        }
        int hintVisibility = ((SetPasswordBinding) lockBinding.passwordPanel).passwordHint.getVisibility();
        // While the set-password hint is visible, the code is capped at 4 characters. For example,
        // with "1234" shown, a fifth key is rejected with a toast and the input stays unchanged.
        if (hintVisibility == View.VISIBLE && ((TextView) ((CalculatorDisplayBinding) lockBinding.display).inputView).length() >= 4) {
            Log.d("m", "Please set password first!");
            Toast.makeText(this, getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
            return;
        }

        inputText = ((TextView) ((CalculatorDisplayBinding) lockBinding.display).inputView).getText().toString();
        ((TextView) ((CalculatorDisplayBinding) lockBinding.display).inputView).setText(inputText + key);

        // Track whether the last key was an operand. Operators and the decimal point set
        // isOperandInput to false, and any other key sets it to true.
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
        // While the lock layout is visible, Back sends the user to the home screen instead of
        // finishing, so the content behind the lock is never revealed.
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
