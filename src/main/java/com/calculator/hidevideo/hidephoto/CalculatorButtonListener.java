/*
 * Runs each key of a calculator-style lock screen, choosing its action from the key index given at
 * construction. Digit and operator keys pass text to the activity's onKeyInput, while the clear,
 * backspace, sign and equals keys edit the input view directly. Equals is also the password gate.
 * With the set-password panel showing, it runs an enter-then-confirm flow. Otherwise it checks the
 * recovery code, the stored password and decoy passwords, and only then evaluates the input as a
 * Rhino JavaScript expression. Listeners built with different indexes share state through the same
 * BaseLockActivity fields, its bindings and PrefsManager.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;

import org.mozilla.javascript.Context;

import display.ValuesBinding;
import app.ui.binding.SetPasswordBinding;
import androidx.core.content.ContextCompat;
import prefs.PrefsManager;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

public final class CalculatorButtonListener implements View.OnClickListener {
    /**
     * The activity whose bindings, flags and counters every branch reads and writes.
     */
    public final BaseLockActivity calculator;
    /**
     * Selects the switch branch; any value outside 0–18 falls to the default branch and types "5".
     */
    public final int buttonId;

    public CalculatorButtonListener(BaseLockActivity baseLockActivity, int i) {
        this.buttonId = i;
        this.calculator = baseLockActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.buttonId;
        // Starts empty so that a failed evaluation leaves the result view blank.
        String str2 = "";
        BaseLockActivity baseLockActivity = this.calculator;
        switch (i) {
            // Clear: resets clearOnDigit and blanks both the input view and the result view.
            case 0:
                baseLockActivity.clearOnDigit = false;
                if (((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText() != "") {
                    ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText("");
                    ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).resultView).setText("");
                    return;
                }
                return;
            // Digit keys are not numbered in digit order: index 1 types "6", 3 types "1", 8 types
            // "0", 14 types "7", and the default branch types "5".
            case 1:
                baseLockActivity.onKeyInput("6");
                return;
            case 2:
                // Operator keys are forwarded only while isOperandInput is set; backspace (case 7)
                // sets it back to true.
                if (baseLockActivity.isOperandInput) {
                    baseLockActivity.onKeyInput("-");
                    return;
                }
                return;
            case 3:
                baseLockActivity.onKeyInput("1");
                return;
            case 4:
                baseLockActivity.onKeyInput("2");
                return;
            case 5:
                baseLockActivity.onKeyInput("3");
                return;
            case 6:
                if (baseLockActivity.isOperandInput) {
                    baseLockActivity.onKeyInput("+");
                    return;
                }
                return;
            // Backspace: re-enables operator input and copies every character except the last, so
            // "12+3" becomes "12+".
            case 7:
                baseLockActivity.clearOnDigit = false;
                if (((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText() != "") {
                    baseLockActivity.isOperandInput = true;
                    baseLockActivity.inputText = ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString();
                    StringBuilder sb = new StringBuilder();
                    String str3 = baseLockActivity.inputText;
                    // Guards the copy loop so an empty string just writes back an empty input.
                    if (str3 != null && !str3.isEmpty()) {
                        for (int i2 = 0; i2 < baseLockActivity.inputText.length() - 1; i2++) {
                            sb.append(baseLockActivity.inputText.charAt(i2));
                        }
                    }
                    ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText(sb.toString());
                    return;
                }
                return;
            case 8:
                baseLockActivity.onKeyInput("0");
                return;
            case 9:
                if (baseLockActivity.isOperandInput) {
                    baseLockActivity.onKeyInput(".");
                    return;
                }
                return;
            case 10:
                // Equals does nothing when the input is empty.
                if (((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).length() != 0) {
                    // The visible set-password panel means the entry is a password, either checked
                    // against a stored one or being created.
                    if (((SetPasswordBinding) baseLockActivity.lockBinding.f).rootView.getVisibility() == View.VISIBLE) {
                        ((SetPasswordBinding) baseLockActivity.lockBinding.f).resetButton.setVisibility(View.INVISIBLE);
                        ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setTextColor(Color.WHITE);
                        // When a password is already stored, a match caches it in
                        // MyApplication.cachedValue and unlocks; a mismatch shows the reset button
                        // and the mismatch notice.
                        String str4 = (String) PrefsManager.getPrefs().get((Object) null, "CAL_PASSWORD", String.class);
                        if (str4 != null) {
                            if (str4.equals(((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString())) {
                                MyApplication.cachedValue = str4;
                                baseLockActivity.unlockToMain();
                                return;
                            } else {
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).resetButton.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setText(baseLockActivity.getResources().getString(R.string.password_do_not_match));
                                return;
                            }
                        } else if (!BaseLockActivity.displayText.isEmpty()) {
                            if (BaseLockActivity.displayText.equals(((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString())) {
                                PrefsManager.getPrefs().put(BaseLockActivity.displayText, "CAL_PASSWORD");
                                return;
                            } else {
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).resetButton.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setText(baseLockActivity.getResources().getString(R.string.password_do_not_match));
                                ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setTextColor(Color.RED);
                                ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText("");
                                // A failed confirmation also turns the notice red, clears the
                                // input and shakes the notice for 700 ms.
                                YoYo.with(Techniques.Shake).duration(700L).playOn(((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice);
                                return;
                            }
                        } else {
                            // First entry of a new password: keep it in displayText, clear the
                            // input and prompt for re-entry.
                            BaseLockActivity.displayText = ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString();
                            ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText("");
                            ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setVisibility(View.VISIBLE);
                            ((SetPasswordBinding) baseLockActivity.lockBinding.f).textNotice.setText(baseLockActivity.getResources().getString(R.string.re_enter_password));
                            return;
                        }
                    } else if ("11223344".equals(((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString())) {
                        // Recovery code: opens password recovery
                        Log.d("m", "goActivityForgetPassword..");
                        // SKIP_EMAIL equal to "1" shows a popup and keeps this screen; any other
                        // value, or none, opens ForgetPasswordActivity and finishes this one.
                        String str5 = (String) PrefsManager.getPrefs().get((Object) null, "SKIP_EMAIL", String.class);
                        if (str5 == null || !str5.equals("1")) {
                            baseLockActivity.startActivity(new Intent(baseLockActivity, ForgetPasswordActivity.class));
                            baseLockActivity.finish();
                        } else {
                            app.ui.ScreenHelper.showPasswordPopup(baseLockActivity);
                        }
                        ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText("");
                        return;
                    } else {
                        // An exact match with the stored password caches it and unlocks the real
                        // vault.
                        String str6 = (String) PrefsManager.getPrefs().get((Object) null, "CAL_PASSWORD", String.class);
                        if (str6.equals(((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString())) {
                            MyApplication.cachedValue = str6;
                            baseLockActivity.unlockToMain();
                            return;
                        } else if (FileUtils.isFakePassword(((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString())) {
                            MyApplication.cachedValue = ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString();
                            Log.d("m", "goActivityMainFakePassword..");
                            baseLockActivity.startActivity(new Intent(baseLockActivity, MainFakePasswordActivity.class));
                            baseLockActivity.finish();
                            return;
                        } else {
                            // Any other input is treated as arithmetic. Display symbols are
                            // rewritten as JavaScript operators, so "50%x4" becomes "50/100*4" and
                            // evaluates to 2.
                            baseLockActivity.inputText = ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString();
                            baseLockActivity.inputText = baseLockActivity.inputText.replace("%", "/100");
                            baseLockActivity.inputText = baseLockActivity.inputText.replace("÷", "/");
                            baseLockActivity.inputText = baseLockActivity.inputText.replace("x", "*");
                            // Each evaluation enters its own Rhino context. Optimization level -1
                            // selects interpreted mode, which Android needs because it cannot load
                            // JVM bytecode generated at runtime.
                            Context enter = Context.enter();
                            enter.setOptimizationLevel(-1);
                            try {
                                str2 = enter.evaluateString(enter.initSafeStandardObjects(), baseLockActivity.inputText, "javascript", 1, null).toString();
                            } catch (Exception e) {
                                // On a script error the message is shown as a toast and the result
                                // view receives the empty str2.
                                Toast.makeText(baseLockActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            } finally {
                                // exit in finally balances enter even when evaluation throws.
                                Context.exit();
                            }
                            ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).resultView).setText(str2);
                            // Marks the shown value as an equals result; clear, backspace and sign
                            // toggle reset the flag.
                            baseLockActivity.clearOnDigit = true;
                            // Every non-matching entry counts as a wrong attempt, including
                            // ordinary calculations.
                            baseLockActivity.photoCounter++;
                            Log.d("m", "count wrong " + baseLockActivity.photoCounter);
                            // Every third wrong entry triggers the intruder photo when enabled
                            if (baseLockActivity.photoCounter % 3 == 0) {
                                // The photo is taken only when CAL_TAKEPHOTO is "1" (default "0")
                                // and the camera permission is granted. Without the permission,
                                // photoCounter is not reset, so the next check comes at a count of
                                // 6.
                                if (((String) PrefsManager.getPrefs().get("0", "CAL_TAKEPHOTO", String.class)).equals("1")) {
                                    Log.d("m", "count wrong ON");
                                    if (ContextCompat.checkSelfPermission(baseLockActivity, baseLockActivity.cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                                        // The old pic.jpg is deleted before capture. After capture
                                        // the counter returns to 0 and CAL_INTRUDER is set to "1".
                                        new File(baseLockActivity.hiddenCamDir, "pic.jpg").delete();
                                        IntruderSelfieActivity.captureImage(baseLockActivity.hiddenCamDir);
                                        Log.d("m", "captureImage");
                                        baseLockActivity.photoCounter = 0;
                                        PrefsManager.getPrefs().put("1", "CAL_INTRUDER");
                                        return;
                                    }
                                    return;
                                }
                                Log.d("m", "count wrong OFF");
                                return;
                            }
                            return;
                        }
                    }
                }
                return;
            case 11:
                // Sign toggle: adds a leading "-" or strips it, so "12" becomes "-12" and "-12"
                // becomes "12".
                baseLockActivity.clearOnDigit = false;
                if (((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText() != "") {
                    // On the setup panel, an input of 4 or more characters is rejected with the
                    // only_4_digit toast before any sign change.
                    if (((SetPasswordBinding) baseLockActivity.lockBinding.f).rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).length() >= 4) {
                        Log.d("m", "Please set password first!");
                        Toast.makeText(baseLockActivity, baseLockActivity.getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    baseLockActivity.inputText = ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).getText().toString();
                    String str7 = baseLockActivity.inputText;
                    if (str7 != null && !str7.isEmpty()) {
                        if (baseLockActivity.inputText.charAt(0) != '-') {
                            ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText("-" + baseLockActivity.inputText);
                            return;
                        }
                        StringBuilder sb2 = new StringBuilder();
                        for (int i3 = 1; i3 < baseLockActivity.inputText.length(); i3++) {
                            sb2.append(baseLockActivity.inputText.charAt(i3));
                        }
                        ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).setText(sb2.toString());
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Percent follows the same 4-character setup limit. Equals later turns "%" into
                // "/100".
                if (((SetPasswordBinding) baseLockActivity.lockBinding.f).rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).length() >= 4) {
                    Log.d("m", "Please set password first!");
                    Toast.makeText(baseLockActivity, baseLockActivity.getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                    return;
                } else if (baseLockActivity.isOperandInput) {
                    baseLockActivity.onKeyInput("%");
                    return;
                } else {
                    return;
                }
            case 13:
                // Divide inserts "÷", which equals later maps to "/".
                if (((SetPasswordBinding) baseLockActivity.lockBinding.f).rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) baseLockActivity.lockBinding.g).inputView).length() >= 4) {
                    Log.d("m", "Please set password first!");
                    Toast.makeText(baseLockActivity, baseLockActivity.getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                    return;
                } else if (baseLockActivity.isOperandInput) {
                    baseLockActivity.onKeyInput("÷");
                    return;
                } else {
                    return;
                }
            case 14:
                baseLockActivity.onKeyInput("7");
                return;
            case 15:
                baseLockActivity.onKeyInput("8");
                return;
            case 16:
                baseLockActivity.onKeyInput("9");
                return;
            case 17:
                // Multiply inserts "x", which equals later maps to "*".
                if (baseLockActivity.isOperandInput) {
                    baseLockActivity.onKeyInput("x");
                    return;
                }
                return;
            case 18:
                baseLockActivity.onKeyInput("4");
                return;
            default:
                baseLockActivity.onKeyInput("5");
                return;
        }
    }
}
