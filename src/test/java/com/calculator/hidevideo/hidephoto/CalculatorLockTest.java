/*
 * Drives the real calculator screens under Robolectric. Each test opens screens with open(),
 * presses keys by view id with type(), then checks shown text, stored preferences and the next
 * started activity. clearState runs before and after every test, wiping the preferences file and
 * two static fields, since both outlive a screen and would carry a password or cached value into
 * the next test. closeScreens closes every opened controller before that final wipe.
 */
package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PrefsManager;

/** The calculator that guards the vault: language pick, password setup, unlock, arithmetic. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorLockTest {

    /**
     * Every controller is kept so that closeScreens can destroy each screen it started.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void clearState() {
        // commit writes synchronously, so the wipe is finished before the test goes on.
        PrefsManager.getInstance().preferences.edit().clear().commit();
        HomeActivity.pendingText = "";
        MyApplication.cachedValue = null;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        clearState();
    }

    /**
     * setup() takes the screen through create, start, resume and visible, so its views and
     * listeners are ready to click.
     */
    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }


    /**
     * The whole decor view is searched, so keys inside included layouts are found too.
     */
    private static void type(Activity activity, int... keys) {
        type(activity.getWindow().getDecorView(), keys);
    }

    /**
     * This overload lets a test type on the lock overlay alone; each id gets one click, in order.
     */
    private static void type(View screen, int... keys) {
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextActivity(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null once none are left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void languagePickSavesItAndOpensTheCalculator() {
        HomeActivity before = open(HomeActivity.class);
        LanguageActivity activity = open(LanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(18, list.getAdapter().getItemCount());
        // The list is measured and laid out at a phone size so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        activity.findViewById(R.id.frDone).performClick();

        // The pick at position 4 is stored as Gson JSON with its code and selected flag.
        assertEquals("{\"code\":\"de\",\"selected\":true}", PrefsManager.getInstance().preferences.getString("CAL_LANG", null));
        assertEquals(HomeActivity.class.getName(), nextActivity(activity));
        // Running the queued main-thread work is needed before the HomeActivity opened first is
        // finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(before.isFinishing());
    }

    @Test
    public void passwordIsSetByTypingItTwice() {
        HomeActivity activity = open(HomeActivity.class);
        // Five digits are pressed but only four are kept; the fifth raises the only_4_digit toast.
        type(activity, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5);
        assertEquals("1234", text(activity, R.id.input_value));
        assertEquals(activity.getString(R.string.only_4_digit), ShadowToast.getTextOfLatestToast());

        // The first = takes 1234 as the first entry; 1235 then fails to match, so nothing is
        // saved, a notice appears and Reset shows.
        type(activity, R.id.btn_equal, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_5, R.id.btn_equal);
        assertNull(PrefsManager.getInstance().preferences.getString("CAL_PASSWORD", null));
        assertEquals(activity.getString(R.string.password_do_not_match), text(activity, R.id.text_notice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvReset).getVisibility());

        // After Reset, 4321= becomes the new first entry, the notice asks for it again and Reset
        // hides.
        type(activity, R.id.tvReset, R.id.btn_4, R.id.btn_3, R.id.btn_2, R.id.btn_1, R.id.btn_equal);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvReset).getVisibility());
        assertEquals(activity.getString(R.string.re_enter_password), text(activity, R.id.text_notice));
        type(activity, R.id.btn_4, R.id.btn_3, R.id.btn_2, R.id.btn_1, R.id.btn_equal);
        // The matching second entry is saved as a raw string and opens email setup.
        assertEquals("4321", PrefsManager.getInstance().preferences.getString("CAL_PASSWORD", null));
        assertEquals(EmailSetupActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void thePasswordUnlocksAFakeOneOpensTheDecoyAndTheCodeOpensRecovery() {
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
        // Strings are stored as they are, so this JSON array text lands in preferences unchanged.
        PrefsManager.getInstance().put("[\"5678\"]", "CAL_FAKE_PASS");
        HomeActivity activity = open(HomeActivity.class);
        // The right password is cached in MyApplication.cachedValue, and with no CAL_EMAIL set,
        // email setup opens next.
        type(activity, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_equal);
        assertEquals("1234", MyApplication.cachedValue);
        assertEquals(EmailSetupActivity.class.getName(), nextActivity(activity));

        PrefsManager.getInstance().put("me@example.com", "CAL_EMAIL");
        HomeActivity withEmail = open(HomeActivity.class);
        type(withEmail, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_equal);
        // With an email saved, the same unlock goes on to onboarding instead.
        assertEquals("com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2", nextActivity(withEmail));

        HomeActivity again = open(HomeActivity.class);
        type(again, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_equal);
        // A fake password is cached too, but it opens the decoy screen.
        assertEquals("5678", MyApplication.cachedValue);
        assertEquals("com.calculator.hidevideo.hidephoto.MainFakePasswordActivity", nextActivity(again));

        HomeActivity forgot = open(HomeActivity.class);
        // The password with each digit doubled, 11223344, opens password recovery.
        type(forgot, R.id.btn_1, R.id.btn_1, R.id.btn_2, R.id.btn_2, R.id.btn_3, R.id.btn_3, R.id.btn_4, R.id.btn_4, R.id.btn_equal);
        assertEquals(ForgetPasswordActivity.class.getName(), nextActivity(forgot));
    }

    @Test
    public void anyOtherEntryIsComputedAndEveryThirdTakesTheIntruderPicture() {
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
        PrefsManager.getInstance().put("1", "CAL_TAKEPHOTO");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        HomeActivity activity = open(HomeActivity.class);
        // Entries that are not passwords are evaluated: 2+3 gives "5.0" and no screen starts.
        type(activity, R.id.btn_2, R.id.btn_plus, R.id.btn_3, R.id.btn_equal);
        assertEquals("5.0", text(activity, R.id.result_value));
        assertNull(nextActivity(activity));

        // An incomplete "2*" raises a toast and leaves the result empty, and no intruder record
        // exists yet.
        type(activity, R.id.btn_ac, R.id.btn_2, R.id.btn_mul, R.id.btn_equal);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.result_value));
        assertNull(PrefsManager.getInstance().preferences.getString("CAL_INTRUDER", null));

        // A front camera is registered before the third entry; that entry writes CAL_INTRUDER "1"
        // and saves HiddenCam/pic.jpg.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        type(activity, R.id.btn_ac, R.id.btn_7, R.id.btn_equal);
        assertEquals("1", PrefsManager.getInstance().preferences.getString("CAL_INTRUDER", null));
        assertTrue(new File(activity.getExternalFilesDir(null), "HiddenCam/pic.jpg").exists());
    }

    @Test
    public void theForegroundEventLocksAVaultScreenAndThePasswordUnlocksIt() {
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
        FeedbackActivity activity = open(FeedbackActivity.class);
        View lock = activity.findViewById(R.id.lockScreen);
        assertEquals(View.GONE, lock.getVisibility());

        // The task list is faked so that this screen is on top; onStart then acts as the return to
        // the foreground, and the overlay shows.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ((MyApplication) RuntimeEnvironment.getApplication()).onStart(ProcessLifecycleOwner.get());
        assertEquals(View.VISIBLE, lock.getVisibility());

        // The overlay is a working calculator, and a sum does not unlock it.
        type(lock, R.id.btn_2, R.id.btn_plus, R.id.btn_2, R.id.btn_equal);
        assertEquals("4.0", ((TextView) lock.findViewById(R.id.result_value)).getText().toString());
        assertEquals(View.VISIBLE, lock.getVisibility());

        // The password hides the overlay and is cached as well.
        type(lock, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_equal);
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals("1234", MyApplication.cachedValue);
    }
}
