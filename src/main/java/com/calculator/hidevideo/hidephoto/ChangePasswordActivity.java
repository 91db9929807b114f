/*
 * Password-setting screen styled as a calculator. onCreate builds the binding by hand and throws
 * if a required section is missing. It clears the static firstPassword and creates the .CalData
 * folder tree. It shows the set-password panel and hides the values container. Finally, it wires
 * every keypad key to a KeypadClickListener selected by index, and it adds a text watcher to the
 * password display. appendInput adds one key's text to the display. While the set-password panel
 * is visible, it refuses input once the display holds four characters. It also records whether the
 * last key appended was a digit.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.YoYo;

import ui.ButtonClickListener;
import display.ValuesBinding;
import app.screens.ActivityChangePasswordBinding;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

public class ChangePasswordActivity extends BaseLockActivity {
    /**
     * The field is static, so all instances share it. Each onCreate clears it, so a value from an
     * earlier screen never carries into a new one.
     */
    public static String firstPassword = "";
    public ActivityChangePasswordBinding binding;
    /**
     * Holds the display text as it was just before the latest key was appended.
     */
    public String expression = "";
    /**
     * true when the last key appended was not an operator or the dot key.
     */
    public boolean hasDigits = false;
    /**
     * Filled from the KEY_MAIN extra in onCreate. getStringExtra returns null when the extra is
     * absent, so this can be null even though it starts as an empty string.
     */
    public String returnTo = "";
    /**
     * The last warning toast is kept so the next warning can cancel it instead of queuing behind
     * it.
     */
    public Toast toast;
    public YoYo.YoYoString pulseAnimation = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_changepassword, null, false);
        int missingId = R.id.buttons;
        View buttonsView = ViewBindings.findChildViewById(inflate, R.id.buttons);
        if (buttonsView != null) {
            HomeButtonsBinding buttonsBinding = HomeButtonsBinding.bind(buttonsView);
            missingId = R.id.setPassword;
            View setPasswordView = ViewBindings.findChildViewById(inflate, R.id.setPassword);
            if (setPasswordView != null) {
                SetPasswordBinding setPasswordBinding = SetPasswordBinding.bind(setPasswordView);
                missingId = R.id.values;
                View valuesView = ViewBindings.findChildViewById(inflate, R.id.values);
                if (valuesView != null) {
                    ValuesBinding valuesBinding = ValuesBinding.bind(valuesView);
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    this.binding = new ActivityChangePasswordBinding(relativeLayout, buttonsBinding, setPasswordBinding, valuesBinding, 10);
                    firstPassword = "";
                    setContentView(relativeLayout);
                    // The parent .CalData folder is requested first, then the four subfolders
                    // inside it.
                    FileUtils.createExternalDirectory(".CalData", "ChangePasswordActivity");
                    FileUtils.createExternalDirectory(".CalData/.PData", "ChangePasswordActivity");
                    FileUtils.createExternalDirectory(".CalData/.VData", "ChangePasswordActivity");
                    FileUtils.createExternalDirectory(".CalData/.RData", "ChangePasswordActivity");
                    FileUtils.createExternalDirectory(".CalData/.FData", "ChangePasswordActivity");
                    SetPasswordBinding passwordPanel = this.binding.setPassword;
                    // The four-character limit in appendInput applies only while this panel is
                    // VISIBLE.
                    passwordPanel.rootView.setVisibility(View.VISIBLE);
                    this.binding.values.valuesContainer.setVisibility(View.GONE);
                    this.binding.setPassword.resetButton.setOnClickListener(new ButtonClickListener(this, 1));
                    // The index passed to each KeypadClickListener selects that key's action. The
                    // numbers do not follow keypad order: AC uses 0, the keys up to 5 use 11 to
                    // 19, and 6 through "=" use 1 to 10.
                    this.binding.buttons.buttonAc.setOnClickListener(new KeypadClickListener(this, 0));
                    this.binding.buttons.buttonPlusMinus.setOnClickListener(new KeypadClickListener(this, 11));
                    this.binding.buttons.buttonPerc.setOnClickListener(new KeypadClickListener(this, 12));
                    this.binding.buttons.buttonDiv.setOnClickListener(new KeypadClickListener(this, 13));
                    this.binding.buttons.button7.setOnClickListener(new KeypadClickListener(this, 14));
                    this.binding.buttons.button8.setOnClickListener(new KeypadClickListener(this, 15));
                    this.binding.buttons.button9.setOnClickListener(new KeypadClickListener(this, 16));
                    this.binding.buttons.buttonMul.setOnClickListener(new KeypadClickListener(this, 17));
                    this.binding.buttons.button4.setOnClickListener(new KeypadClickListener(this, 18));
                    this.binding.buttons.button5.setOnClickListener(new KeypadClickListener(this, 19));
                    this.binding.buttons.button6.setOnClickListener(new KeypadClickListener(this, 1));
                    this.binding.buttons.buttonMinus.setOnClickListener(new KeypadClickListener(this, 2));
                    this.binding.buttons.button1.setOnClickListener(new KeypadClickListener(this, 3));
                    this.binding.buttons.button2.setOnClickListener(new KeypadClickListener(this, 4));
                    this.binding.buttons.button3.setOnClickListener(new KeypadClickListener(this, 5));
                    this.binding.buttons.buttonPlus.setOnClickListener(new KeypadClickListener(this, 6));
                    this.binding.buttons.deleteButton.setOnClickListener(new KeypadClickListener(this, 7));
                    this.binding.buttons.button0.setOnClickListener(new KeypadClickListener(this, 8));
                    this.binding.buttons.buttonDot.setOnClickListener(new KeypadClickListener(this, 9));
                    this.binding.buttons.buttonEqual.setOnClickListener(new KeypadClickListener(this, 10));
                    // The watcher runs on every change to the display, including each append made
                    // by appendInput.
                    this.binding.values.passwordDisplay.addTextChangedListener(new PasswordTextWatcher(this));
                    this.returnTo = getIntent().getStringExtra("KEY_MAIN");
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * This screen has no lock overlay, so both lock callbacks are left empty.
     */
    @Override
    public final void lockNow() {
    }

    @Override
    public final void unlockNow() {
    }

    /**
     * Example: with "123" on the display and value "4", the length 3 is below 4. expression
     * becomes "123", the display shows "1234" and hasDigits becomes true. A further press finds
     * length 4 and shows the toast instead. Operator keys count toward the four characters too, so
     * "12+" leaves hasDigits false.
     */
    public final void appendInput(String value) {
        SetPasswordBinding passwordPanel = this.binding.setPassword;
        // The length is checked before the append, so the display can reach four characters but
        // never five while the panel is shown.
        if (passwordPanel.rootView.getVisibility() == View.VISIBLE && this.binding.values.passwordDisplay.length() >= 4) {
            Log.d("ChangePasswordActivity", "Please set password first!");
            Toast toast = this.toast;
            // Any earlier toast is cancelled first, so repeated presses do not stack up messages.
            if (toast != null) {
                toast.cancel();
            }
            Toast makeText = Toast.makeText(this, getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT);
            this.toast = makeText;
            makeText.show();
            return;
        }
        // The old text is saved into expression before the new key is added.
        String charSequence = this.binding.values.passwordDisplay.getText().toString();
        this.expression = charSequence;
        this.binding.values.passwordDisplay.setText(charSequence + value);
        // A switch on a String compares values with equals. Operators and the dot clear hasDigits,
        // and every other key, meaning the digits, sets it.
        switch (value) {
            case "+":
            case "-":
            case "%":
            case "÷":
            case "x":
            case ".":
                this.hasDigits = false;
                break;
            default:
                this.hasDigits = true;
                break;
        }
    }
}
