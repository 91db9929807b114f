package ui;

import android.view.View;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.ChangePasswordActivity;
import com.calculator.hidevideo.hidephoto.HomeActivity;

import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;

/**
 * The set-password panel's Reset card, chosen by mode: 1 = ChangePasswordActivity, 3 = HomeActivity. It drops the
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
        switch (this.mode) {
            case 1: {
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                ChangePasswordActivity.firstPassword = "";
                changePasswordActivity.binding.values.inputText.setText("");
                SetPasswordBinding setPassword = changePasswordActivity.binding.setPassword;
                setPassword.resetButton.setVisibility(View.INVISIBLE);
                setPassword.textNotice.setVisibility(View.INVISIBLE);
                setPassword.textNotice.setTextColor(-1);
                return;
            }
            case 3: {
                HomeActivity homeActivity = (HomeActivity) this.activity;
                HomeActivity.pendingText = "";
                ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("");
                SetPasswordBinding setPassword = (SetPasswordBinding) homeActivity.binding.f;
                setPassword.resetButton.setVisibility(View.INVISIBLE);
                setPassword.textNotice.setVisibility(View.INVISIBLE);
                setPassword.textNotice.setTextColor(-1);
                return;
            }
            default:
                return;
        }
    }
}
