package ui;

import android.view.View;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.ChangePasswordActivity;
import com.calculator.hidevideo.hidephoto.CreateFakePasswordActivity;
import com.calculator.hidevideo.hidephoto.HomeActivity;

import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;

/**
 * The set-password panel's Reset card, chosen by mode: 1 = ChangePasswordActivity, 2 = CreateFakePasswordActivity, 3 = HomeActivity. It drops the
 * first entry, clears the input and puts the panel back as it was before the first "=".
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object activity;
    public final int mode;

    public ButtonClickListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The mode decides the cast of activity; pairing the wrong mode and screen throws
        // ClassCastException.
        switch (this.mode) {
            case 1: {
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                // Emptying the stored first entry makes the next "=" take a new first password
                // instead of comparing against the old one.
                ChangePasswordActivity.firstPassword = "";
                changePasswordActivity.binding.values.inputText.setText("");
                hideReset(changePasswordActivity.binding.setPassword);
                return;
            }
            case 2: {
                CreateFakePasswordActivity createFakePasswordActivity = (CreateFakePasswordActivity) this.activity;
                // Same as mode 1: with no stored first entry, the next "=" starts the pair over.
                CreateFakePasswordActivity.passwordInput = "";
                createFakePasswordActivity.binding.values.inputText.setText("");
                hideReset(createFakePasswordActivity.binding.setPassword);
                return;
            }
            case 3: {
                HomeActivity homeActivity = (HomeActivity) this.activity;
                // Same reset for the calculator's own setup, so the next "=" is read as a first
                // entry again.
                HomeActivity.pendingText = "";
                ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("");
                hideReset((SetPasswordBinding) homeActivity.binding.f);
                return;
            }
            // Any other mode does nothing.
            default:
                return;
        }
    }

    /** Hides the Reset card and the notice, and puts the notice colour back to white. */
    private static void hideReset(SetPasswordBinding setPassword) {
        // INVISIBLE rather than GONE, so the panel keeps its layout space.
        setPassword.resetButton.setVisibility(View.INVISIBLE);
        setPassword.textNotice.setVisibility(View.INVISIBLE);
        // -1 is 0xFFFFFFFF as ARGB, which is opaque white.
        setPassword.textNotice.setTextColor(-1);
    }
}
