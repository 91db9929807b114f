/*
 * Each test builds one activity, clicks its views by id and checks the started intent, stored
 * preference, toast or dialog that results. Before each test, preferences are cleared and an
 * external directory is registered. After each test, the default time zone saved when the test
 * instance was created is put back, so the switch to UTC in one test does not carry into others.
 * type clicks ids in order, text reads a TextView, next takes the next started intent, pref reads
 * a stored string and started returns the class a row launched.
 */
package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsManager;

/** Settings hub (its rows, rate and feedback), change password, intruder selfie switch, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * JUnit creates a new instance for every test, so this captures the zone in effect before that
     * test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void clearState() {
        PrefsManager.getInstance().preferences.edit().clear().commit();
        // Environment.isExternalStorageManager() asks about the first external storage volume.
        ShadowEnvironment.addExternalDir("sdcard");
    }


    /**
     * Clicks each id in order. On the calculator screens the ids are digit keys and btn_equal, so
     * a call enters a whole number.
     */
    private static void type(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String pref(String key) {
        return PrefsManager.getInstance().preferences.getString(key, null);
    }

    /**
     * Clicks a row and returns the class name of the activity it started.
     */
    private static String started(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void eachSettingsRowStartsWhatItSays() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(ChangePasswordActivity.class.getName(), started(activity, R.id.tvChangePassword));
        assertEquals(ChangeEmailActivity.class.getName(), started(activity, R.id.tvChangeEmail));
        assertEquals(IntruderSelfieActivity.class.getName(), started(activity, R.id.tvIntruderSelfie));
        assertEquals(FakePasswordActivity.class.getName(), started(activity, R.id.tvFakePassword));
        // The language row also passes MAIN "Y" to LanguageActivity.
        type(activity, R.id.tvLanguage);
        Intent language = next(activity);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("Y", language.getStringExtra("MAIN"));

        type(activity, R.id.tvShare);
        // Share starts a chooser that wraps an ACTION_SEND intent, which is read back from
        // EXTRA_INTENT.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.calculator.hidevideo.hidephoto"));
        type(activity, R.id.tvPolicy);
        // The policy row opens a view intent whose data must match a fixed policy URL.
        assertEquals("https://policy.example/privacy-policy", next(activity).getDataString());
        type(activity, R.id.tvRate);
        Dialog rate = ShadowDialog.getLatestDialog();
        // The rate dialog's button opens the store listing as ACTION_VIEW and closes the dialog.
        rate.findViewById(R.id.btnRate).performClick();
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calculator.hidevideo.hidephoto", store.getDataString());
        assertFalse(rate.isShowing());
        type(activity, R.id.frBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fakePasswordsOpenOnlyOnceAllFilesAccessIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        // Sets this app op to MODE_ERRORED for the app's uid and package before the screen is
        // built.
        appOps.setMode(92, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        type(activity, R.id.tvFakePassword);
        // While access is refused, the fake-password row asks for all-files access for a result
        // with request code 101, instead of opening the screen.
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", ask.intent.getAction());
        assertEquals(101, ask.requestCode);

        // Access is allowed first and the result arrives as RESULT_CANCELED, yet
        // FakePasswordActivity still opens. The screen therefore goes by the current access state,
        // not by the result code.
        appOps.setMode(92, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(FakePasswordActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void newPasswordTypedTwiceReplacesTheOldOneAndForgotPasswordGoesOnToTheVault() {
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
        // KEY_MAIN "Y" is the extra ForgetPasswordActivity sends. With it, a successful change
        // goes on to MainActivity.
        Intent fromForgot = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("KEY_MAIN", "Y");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, fromForgot).setup().get();
        // Equals after the first entry stores the candidate and asks for it again. The matching
        // second entry replaces CAL_PASSWORD.
        type(activity, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_equal);
        assertEquals(activity.getString(R.string.re_enter_password), text(activity, R.id.text_notice));
        type(activity, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_equal);

        assertEquals("5678", pref("CAL_PASSWORD"));
        assertEquals(activity.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals("com.calculator.hidevideo.hidephoto.MainActivity", next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mismatchKeepsTheOldPasswordShowsTheRedNoticeAndResetStartsOver() {
        PrefsManager.getInstance().put("1234", "CAL_PASSWORD");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Only four digits are taken: the fifth key press is dropped and the only_4_digit toast is
        // shown.
        type(activity, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5);
        assertEquals("1234", text(activity, R.id.input_value));
        assertEquals(activity.getString(R.string.only_4_digit), ShadowToast.getTextOfLatestToast());

        // The first equals takes 1234 as the candidate and 4321 fails to match it. The old
        // password stays, and the notice turns opaque red (0xFFFF0000) with Reset shown.
        type(activity, R.id.btn_equal, R.id.btn_4, R.id.btn_3, R.id.btn_2, R.id.btn_1, R.id.btn_equal);
        assertEquals("1234", pref("CAL_PASSWORD"));
        assertEquals(activity.getString(R.string.password_do_not_match), text(activity, R.id.text_notice));
        assertEquals(0xFFFF0000, ((TextView) activity.findViewById(R.id.text_notice)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvReset).getVisibility());

        // Reset hides itself and starts over from an empty first entry.
        type(activity, R.id.tvReset);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvReset).getVisibility());
        type(activity, R.id.btn_9, R.id.btn_9, R.id.btn_equal, R.id.btn_9, R.id.btn_9, R.id.btn_equal);
        // Two matching two-digit entries are saved as "99". No KEY_MAIN was passed, so the
        // activity just finishes without starting anything.
        assertEquals("99", pref("CAL_PASSWORD"));
        assertNull(next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedEmailIsSavedAndTheRecoveryCodeShownAnEmptyOneOnlyToasts() {
        PrefsManager.getInstance().put("old@example.com", "CAL_EMAIL");
        ChangeEmailActivity activity = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        // An empty address gives a toast and no dialog.
        type(activity, R.id.tvNext);
        assertEquals(activity.getString(R.string.please_add_email), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) activity.findViewById(R.id.edtEmail)).setText("new@example.com");
        type(activity, R.id.tvNext);
        Dialog remember = ShadowDialog.getLatestDialog();
        assertEquals("new@example.com", ((TextView) remember.findViewById(R.id.tvEmail)).getText().toString());
        remember.findViewById(R.id.tvIGotIt).performClick();
        assertEquals("new@example.com", pref("CAL_EMAIL"));
        assertEquals("11223344", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitlePopup)).getText().toString());
    }

    @Test
    public void selfieSwitchStoresOnOnlyWithTheCameraPermission() {
        IntruderSelfieActivity activity = Robolectric.buildActivity(IntruderSelfieActivity.class).setup().get();
        SwitchMaterial sw = activity.findViewById(R.id.swTakePhoto);
        // Without the camera permission, a tap stores "0", leaves the switch off and requests the
        // CAMERA permission.
        type(activity, R.id.rlTakePhoto);
        assertEquals("0", pref("CAL_TAKEPHOTO"));
        assertFalse(sw.isChecked());
        assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Once the permission is granted, each tap flips the setting: the first stores "1" and
        // checks the switch, the next stores "0".
        type(activity, R.id.rlTakePhoto);
        assertEquals("1", pref("CAL_TAKEPHOTO"));
        assertTrue(sw.isChecked());
        type(activity, R.id.rlTakePhoto);
        assertEquals("0", pref("CAL_TAKEPHOTO"));
    }

    @Test
    public void selfieScreenShowsTheLastPictureTimeAndAGrantTurnsItOnButACancelDoesNot() throws Exception {
        // The expected text below depends on the zone, so UTC is fixed here and restored after the
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "HiddenCam");
        dir.mkdirs();
        // The only picture in HiddenCam under the app's external files directory, with a fixed
        // last-modified time that the screen shows formatted.
        File pic = new File(dir, "pic.jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        pic.setLastModified(1700000000000L);
        IntruderSelfieActivity activity = Robolectric.buildActivity(IntruderSelfieActivity.class).setup().get();
        assertEquals("10:13:20 PM, Nov 14 2023", text(activity, R.id.tvTimeWrong));

        String[] camera = {"android.permission.CAMERA"};
        // An empty grant array, as when a request is interrupted, leaves the preference unset. A
        // single 0, which is PackageManager.PERMISSION_GRANTED, turns the setting on and checks
        // the switch.
        activity.onRequestPermissionsResult(100, camera, new int[0]);
        assertNull(pref("CAL_TAKEPHOTO"));
        activity.onRequestPermissionsResult(100, camera, new int[]{0});
        assertEquals("1", pref("CAL_TAKEPHOTO"));
        assertTrue(((SwitchMaterial) activity.findViewById(R.id.swTakePhoto)).isChecked());
    }

    @Test
    public void feedbackRowOpensTheFormWhereTextOpensASendChooserAndWhitespaceOnlyToasts() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        type(settings, R.id.tvFeedback);
        Intent form = next(settings);
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
        EditText content = activity.findViewById(R.id.edtContent);
        // Text made only of spaces and a newline counts as empty: it gives the please_add_content
        // toast and starts nothing.
        content.setText("  \n ");
        type(activity, R.id.tvSend);
        assertEquals(activity.getString(R.string.please_add_content), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        content.setText("Works well");
        type(activity, R.id.tvSend);
        // Real text is sent through an ACTION_CHOOSER that wraps ACTION_SEND, with the typed text
        // exactly as EXTRA_TEXT.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Works well", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
