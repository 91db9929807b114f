/*
 * Tests the recovery e-mail setup, the forgot-password check, the password popup on the calculator
 * screen and the onboarding pager, each through its own activity. Preferences are cleared before
 * every test, so keys such as CAL_EMAIL and SKIP_EMAIL start unset. pref reads a stored string,
 * next takes the activity's next started intent, type fills the email field and click taps a view
 * inside a dialog. Assertions check saved preferences, toasts, dialogs and which activity is
 * started next.
 */
package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsManager;

/** First-run recovery e-mail, forgot password, the password popups and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryEmailTest {

    @Before
    public void clearPrefs() {
        // commit() writes synchronously, so the activity built next sees empty preferences.
        PrefsManager.getInstance().preferences.edit().clear().commit();
    }


    /**
     * Returns null when the key is absent, which lets tests assert that nothing was saved.
     */
    private static String pref(String key) {
        return PrefsManager.getInstance().preferences.getString(key, null);
    }

    /**
     * Returns null when nothing was started, which several tests assert.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Both EmailSetupActivity and ForgetPasswordActivity use R.id.edtEmail, so one helper serves
     * both.
     */
    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edtEmail)).setText(text);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void confirmedEmailIsSavedAndTheRecoveryCodeLeadsToOnboarding() {
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class).setup().get();
        type(activity, "me@example.com");
        activity.findViewById(R.id.tvNext).performClick();
        // Next first shows a confirmation dialog that repeats the typed address, and nothing is
        // saved yet.
        Dialog remember = ShadowDialog.getLatestDialog();
        assertEquals("me@example.com", ((TextView) remember.findViewById(R.id.tvEmail)).getText().toString());

        click(remember, R.id.tvIGotIt);
        assertEquals("me@example.com", pref("CAL_EMAIL"));
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("11223344", ((TextView) code.findViewById(R.id.tvTitlePopup)).getText().toString());

        // OK on the code popup starts onboarding and finishes the setup screen.
        click(code, R.id.tvOK);
        assertEquals(OnBoardingActivitiy2.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyEmailOnlyToasts() {
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class).setup().get();
        activity.findViewById(R.id.tvNext).performClick();

        assertEquals(activity.getString(R.string.please_add_email), ShadowToast.getTextOfLatestToast());
        // getLatestDialog returning null shows that no dialog was opened at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(pref("CAL_EMAIL"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedAccountFillsTheField() {
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class).setup().get();
        activity.findViewById(R.id.tvChooseAccount).performClick();
        // The account chooser is started for a result, and that result is fed back with the
        // account name under the "authAccount" extra.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("authAccount", "picked@example.com"));
        assertEquals("picked@example.com", ((EditText) activity.findViewById(R.id.edtEmail)).getText().toString());
    }

    @Test
    public void skipIsRememberedAndLeadsToOnboarding() {
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class).setup().get();
        activity.findViewById(R.id.tvSkip).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvOK);

        // Skipping is stored as the string "1".
        assertEquals("1", pref("SKIP_EMAIL"));
        assertEquals(OnBoardingActivitiy2.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordAcceptsOnlyTheSavedEmail() {
        // PrefsManager.put takes the value first and the key second.
        PrefsManager.getInstance().put("me@example.com", "CAL_EMAIL");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View nextButton = activity.findViewById(R.id.tvNext);

        nextButton.performClick();
        assertEquals(activity.getString(R.string.please_add_email), ShadowToast.getTextOfLatestToast());
        // The address differs from the saved one only by an upper-case letter and is rejected, so
        // the comparison is case-sensitive.
        type(activity, "Me@example.com");
        nextButton.performClick();
        assertEquals(activity.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        type(activity, "me@example.com");
        nextButton.performClick();
        Intent change = next(activity);
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // KEY_MAIN "Y" marks that ChangePasswordActivity was reached from forgot password.
        assertEquals("Y", change.getStringExtra("KEY_MAIN"));
    }

    @Test
    public void recoveryCodeShowsThePasswordWhenEmailWasSkipped() {
        PrefsManager.getInstance().put("1", "SKIP_EMAIL");
        PrefsManager.getInstance().put("2580", "CAL_PASSWORD");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Enters the same digits as the recovery code shown after setup, then equals. Because the
        // e-mail was skipped, the popup shows the stored password.
        for (int key : new int[]{R.id.btn_1, R.id.btn_1, R.id.btn_2, R.id.btn_2, R.id.btn_3, R.id.btn_3,
                R.id.btn_4, R.id.btn_4, R.id.btn_equal}) {
            activity.findViewById(key).performClick();
        }
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("2580", ((TextView) popup.findViewById(R.id.tvMsg)).getText().toString());

        click(popup, R.id.tvOK);
        // OK only closes the popup and starts no activity.
        assertFalse(popup.isShowing());
        assertNull(next(activity));
    }

    @Test
    public void onboardingNextMovesOnePageAndStartOpensSplashWithPass() {
        OnBoardingActivitiy2 activity = Robolectric.buildActivity(OnBoardingActivitiy2.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.slider);
        assertEquals(5, pager.getAdapter().getCount());

        // Page 0 and page 1 use different ids for their next buttons, so each page's own button is
        // clicked.
        page(activity, 0).findViewById(R.id.nextBtn).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(activity, 1).findViewById(R.id.btNext).performClick();
        assertEquals(2, pager.getCurrentItem());

        // Jumps to the last page without animation. That page hides its next button and offers
        // start instead.
        pager.setCurrentItem(4, false);
        View last = page(activity, 4);
        assertEquals(View.GONE, last.findViewById(R.id.nextBtn).getVisibility());
        last.findViewById(R.id.startBtn).performClick();
        Intent splash = next(activity);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Start opens SplashActivity with pass set to true and finishes onboarding.
        assertTrue(splash.getBooleanExtra("pass", false));
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the view of the page fragment that the activity's adapter gives for the position.
     * Buttons inside a page are reached through that view.
     */
    private static View page(OnBoardingActivitiy2 activity, int position) {
        return activity.getAdapter().getItem(position).getView();
    }
}
