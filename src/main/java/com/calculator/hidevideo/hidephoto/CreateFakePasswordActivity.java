/*
 * Builds a calculator keypad screen for entering a decoy password of at most four characters. It
 * binds the inflated layout by hand and throws as soon as a required view is missing. onCreate
 * shows the set-password panel and hides the values panel. It then wires each keypad button to a
 * CalculatorKeyListener with its own index, the reset card to a ButtonClickListener, and a text
 * watcher to the input field. Keypad taps reach appendInput, which enforces the length limit while
 * the set-password panel is visible and updates lastWasOperand. The static passwordInput is shared
 * by every instance and cleared on each onCreate.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.mukeshsolanki.OtpView;

import ui.ButtonClickListener;
import display.ValuesBinding;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import app.screens.ActivityChangePasswordBinding;

/**
 * Calculator-style screen for entering the decoy password. Keypad taps go through
 * CalculatorKeyListener into appendInput, and CreateFakePasswordTextWatcher reacts to every change of the
 * input field.
 */
public class CreateFakePasswordActivity extends BaseLockActivity {
    /**
     * Static, so one value is shared by all instances of this activity. onCreate resets it to
     * empty each time the screen is built, which discards anything left by an earlier instance.
     */
    public static String passwordInput = "";

    public ActivityChangePasswordBinding binding;

    /**
     * Snapshot of the input field taken just before appendInput adds a character. Later changes to
     * the field by other means do not update it.
     */
    public String currentInput = "";

    /**
     * Starts false and reflects only the most recent accepted appendInput call. A key rejected by
     * the length limit leaves it as it was.
     */
    public boolean lastWasOperand = false;

    /**
     * Holds the KEY_MAIN intent extra read at the end of onCreate. It is null when the launching
     * intent carries no such extra.
     */
    public String mainKey = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_create_fakepassword, null, false);
        // missingId always names the view about to be looked up, so the exception at the end
        // reports whichever lookup failed first.
        int missingId = R.id.buttons;
        View buttonsView = ViewBindings.findChildViewById(view, R.id.buttons);
        findViews:
        {
            if (buttonsView != null) {
                HomeButtonsBinding homeButtons = HomeButtonsBinding.bind(buttonsView);
                missingId = R.id.setPassword;
                View setPasswordView = ViewBindings.findChildViewById(view, R.id.setPassword);
                if (setPasswordView != null) {
                    // Children of the set-password panel are tracked separately in missingChildId.
                    // A missing child is reported through the panel's own resources.
                    int missingChildId = R.id.input_text;
                    if ((TextView) ViewBindings.findChildViewById(setPasswordView, R.id.input_text) != null) {
                        missingChildId = R.id.otp_view;
                        OtpView otpView = (OtpView) ViewBindings.findChildViewById(setPasswordView, R.id.otp_view);
                        if (otpView != null) {
                            missingChildId = R.id.output_text;
                            if ((TextView) ViewBindings.findChildViewById(setPasswordView, R.id.output_text) != null) {
                                missingChildId = R.id.text_notice;
                                TextView noticeText = (TextView) ViewBindings.findChildViewById(setPasswordView, R.id.text_notice);
                                if (noticeText != null) {
                                    missingChildId = R.id.tvReset;
                                    CardView resetButton = (CardView) ViewBindings.findChildViewById(setPasswordView, R.id.tvReset);
                                    if (resetButton != null) {
                                        // The input and output text views are only checked for
                                        // presence. The binding receives the panel, the OTP view,
                                        // the notice text and the reset card.
                                        SetPasswordBinding setPassword = new SetPasswordBinding(
                                                (RelativeLayout) setPasswordView, otpView, noticeText, resetButton, 0);
                                        View valuesView = ViewBindings.findChildViewById(view, R.id.values);
                                        if (valuesView != null) {
                                            ValuesBinding values = ValuesBinding.bind(valuesView);
                                            RelativeLayout root = (RelativeLayout) view;
                                            binding = new ActivityChangePasswordBinding(root, homeButtons, setPassword,
                                                    values, 11);
                                            // Cleared before any listener is attached, so no key
                                            // press can see a value from an earlier instance.
                                            passwordInput = "";

                                            setContentView(root);

                                            SetPasswordBinding setPasswordBinding = binding.setPassword;
                                            // The set-password panel must be visible for
                                            // appendInput's four-character limit to apply. The
                                            // values panel is set to GONE, yet its input field
                                            // still receives the appended text.
                                            setPasswordBinding.root.setVisibility(View.VISIBLE);
                                            binding.values.root.setVisibility(View.GONE);
                                            binding.setPassword.resetButton
                                                    .setOnClickListener(new ButtonClickListener(CreateFakePasswordActivity.this, 2));

                                            // All twenty keypad buttons share
                                            // CalculatorKeyListener and are told apart only by the
                                            // integer passed in. Each index from 0 to 19 is used
                                            // exactly once.
                                            binding.homeButtons.buttonAc.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 0));
                                            binding.homeButtons.buttonPlusMinus.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 11));
                                            binding.homeButtons.buttonPerc.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 12));
                                            binding.homeButtons.buttonDiv.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 13));
                                            binding.homeButtons.button7.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 14));
                                            binding.homeButtons.button8.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 15));
                                            binding.homeButtons.button9.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 16));
                                            binding.homeButtons.buttonMul.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 17));
                                            binding.homeButtons.button4.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 18));
                                            binding.homeButtons.button5.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 19));
                                            binding.homeButtons.button6.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 1));
                                            binding.homeButtons.buttonMinus.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 2));
                                            binding.homeButtons.button1.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 3));
                                            binding.homeButtons.button2.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 4));
                                            binding.homeButtons.button3.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 5));
                                            binding.homeButtons.buttonPlus.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 6));
                                            binding.homeButtons.deleteButton.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 7));
                                            binding.homeButtons.button0.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 8));
                                            binding.homeButtons.buttonDot.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 9));
                                            binding.homeButtons.buttonEqual.setOnClickListener(new CalculatorKeyListener(CreateFakePasswordActivity.this, 10));

                                            binding.values.inputText
                                                    .addTextChangedListener(new CreateFakePasswordTextWatcher(CreateFakePasswordActivity.this));

                                            // Read only after all wiring is done. getStringExtra
                                            // yields null when the extra is absent.
                                            mainKey = getIntent().getStringExtra("KEY_MAIN");
                                            // This return is the only way out without an
                                            // exception. Every failed lookup falls through to one
                                            // of the two throws below.
                                            return;
                                        }
                                        // The values view sits on the outer layout, so its absence
                                        // is reported by the outer throw rather than the panel
                                        // throw.
                                        missingId = R.id.values;
                                        break findViews;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the set-password panel exists but one of its five required
                    // children is missing.
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(setPasswordView.getResources().getResourceName(missingChildId)));
                }
            }
        }
        // Reached when the buttons view, the set-password panel or the values view is missing;
        // missingId names the first one absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Appends one keypad character to the input field. While the set-password panel is visible, a
     * field that already holds four or more characters rejects the key with a toast and changes
     * nothing. For example, "123" plus "4" becomes "1234", and a following "5" is refused. Each
     * accepted key sets the text once, which fires the field's text watcher.
     */
    public final void appendInput(String inputChar) {
        SetPasswordBinding setPassword = binding.setPassword;
        if (setPassword.root.getVisibility() == View.VISIBLE) {
            if (binding.values.inputText.length() >= 4) {
                Log.d("CreateFakePasswordActivity", "Please set password first!");
                Toast.makeText(this, getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reads the field fresh on every call, so changes made by other code are kept rather than
        // overwritten from a stale copy.
        currentInput = binding.values.inputText.getText().toString();
        binding.values.inputText.setText(currentInput + inputChar);
        // operator keys clear the flag, anything else sets it
        switch (inputChar) {
            // Matching is on exact strings, so a key that sends a different symbol, such as "*" or
            // "/", falls to the default branch and sets the flag.
            case "%":
            case "÷":
            case "x":
            case ".":
            case "-":
            case "+":
                lastWasOperand = false;
                break;
            default:
                lastWasOperand = true;
                break;
        }
    }

    @Override
    public final void lockNow() {

    }

    @Override
    public final void unlockNow() {

    }
}
