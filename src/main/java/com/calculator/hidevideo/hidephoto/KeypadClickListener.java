/*
 * Handles the keys of a calculator keypad that doubles as a password screen, with one listener per
 * key whose type picks its action. Digit keys append through appendInput, operator keys append
 * only while the activity's hasDigits flag is set, and clear, backspace and sign keys edit the
 * input view directly. The equals key has three outcomes. It evaluates the input as arithmetic
 * with Rhino, or opens the next screen when the input matches the stored CAL_PASSWORD, or, while
 * the set-password panel is visible, runs a two-entry confirm through the static firstPassword.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.binding.parts.DisplayViews;
import app.ui.binding.SetPasswordBinding;
import org.mozilla.javascript.Context;

import prefs.PrefsManager;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Key code fixed at construction: 0 clear, 7 backspace, 10 equals, 11 sign, 12 percent, 13
     * divide, 2, 6, 9 and 17 the other operators, and the rest digits, with any unlisted value
     * acting as the 5 key.
     */
    public final int type;
    /**
     * Activity whose binding views and expression, hasDigits and toast fields the branches read
     * and write.
     */
    public final ChangePasswordActivity activity;

    public KeypadClickListener(ChangePasswordActivity changePasswordActivity, int type) {
        this.type = type;
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        // Stays empty unless Rhino evaluation succeeds, so a failed evaluation writes an empty
        // result view.
        String result = "";
        ChangePasswordActivity changePasswordActivity = this.activity;
        switch (this.type) {
            case 0:
                // Clears both input and result views only when there is input; an empty input is
                // left as it is.
                if (((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().length() != 0) {
                    ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).setText("");
                    ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).resultView).setText("");
                    return;
                }
                return;
            case 1: {
                String password = ChangePasswordActivity.firstPassword;
                // Digit keys call appendInput with no check here, unlike the operator keys.
                changePasswordActivity.appendInput("6");
                return;
            }
            case 2:
                // Operator keys do nothing while hasDigits is false; in this listener only
                // backspace sets the flag.
                if (changePasswordActivity.hasDigits) {
                    changePasswordActivity.appendInput("-");
                    return;
                }
                return;
            case 3: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("1");
                return;
            }
            case 4: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("2");
                return;
            }
            case 5: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("3");
                return;
            }
            case 6:
                if (changePasswordActivity.hasDigits) {
                    changePasswordActivity.appendInput("+");
                    return;
                }
                return;
            case 7:
                // Backspace: drop the last character of the input
                if (((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().length() != 0) {
                    // Setting hasDigits here re-enables operator keys, even when the text left has
                    // no digit, for example after deleting the only character.
                    changePasswordActivity.hasDigits = true;
                    changePasswordActivity.expression = ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().toString();
                    StringBuilder sb = new StringBuilder();
                    // Copies all but the last character: "12+3" becomes "12+", and a one-character
                    // input becomes empty.
                    for (int i = 0; i < changePasswordActivity.expression.length() - 1; i++) {
                        sb.append(changePasswordActivity.expression.charAt(i));
                    }
                    ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).setText(sb.toString());
                    return;
                }
                return;
            case 8: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("0");
                return;
            }
            case 9:
                if (changePasswordActivity.hasDigits) {
                    changePasswordActivity.appendInput(".");
                    return;
                }
                return;
            case 10:
                if (((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().length() != 0) {
                    // The visibility of the set-password panel's root view selects the mode:
                    // hidden means calculator use, visible means a new password is being set.
                    SetPasswordBinding otpLockBinding = (SetPasswordBinding) changePasswordActivity.binding.otpLockBinding;
                    if (otpLockBinding.rootView.getVisibility() != View.VISIBLE) {
                        // Not setting a password: unlock on a match, otherwise evaluate the expression
                        if (!((String) PrefsManager.getInstance().get(null, "CAL_PASSWORD", String.class)).equals(((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().toString())) {
                            // Reached when the whole input text differs from the stored
                            // CAL_PASSWORD string; only an exact match takes the unlock path
                            // below.
                            changePasswordActivity.expression = ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().toString();
                            // Maps display symbols to JavaScript operators: "50%x4" becomes
                            // "50/100*4", which evaluates to 2.
                            changePasswordActivity.expression = changePasswordActivity.expression.replace("%", "/100");
                            changePasswordActivity.expression = changePasswordActivity.expression.replace("÷", "/");
                            changePasswordActivity.expression = changePasswordActivity.expression.replace("x", "*");
                            // Enter binds a Rhino context to the current thread; the Context.exit
                            // in the finally block pairs with it on every path, including a failed
                            // evaluation.
                            Context enter = Context.enter();
                            // Level -1 makes Rhino interpret the script instead of generating
                            // bytecode, which the Android runtime cannot load.
                            enter.setOptimizationLevel(-1);
                            try {
                                // Each press evaluates in a fresh standard scope, so nothing
                                // defined by one input carries over; the returned object is shown
                                // through its toString.
                                result = enter.evaluateString(enter.initSafeStandardObjects(), changePasswordActivity.expression, "javascript", 1, null).toString();
                            } catch (Exception e) {
                                // Any evaluation error, such as the trailing operator in "12+",
                                // becomes a toast, and the result view is then set to the empty
                                // result.
                                Toast.makeText(changePasswordActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            } finally {
                                Context.exit();
                            }
                            ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).resultView).setText(result);
                            return;
                        }
                        // A matching password opens MainActivity when CAL_EMAIL is stored and
                        // EmailSetupActivity when it is null; either way this activity finishes.
                        String email = (String) PrefsManager.getInstance().get(null, "CAL_EMAIL", String.class);
                        if (email != null) {
                            Log.d("ChangePasswordActivity", "goActivityMain..");
                            changePasswordActivity.startActivity(new Intent(changePasswordActivity, (Class<?>) MainActivity.class));
                            changePasswordActivity.finish();
                            return;
                        }
                        Log.d("ChangePasswordActivity", "goActivityEmailSetup..");
                        changePasswordActivity.startActivity(new Intent(changePasswordActivity, (Class<?>) EmailSetupActivity.class));
                        changePasswordActivity.finish();
                        return;
                    } else {
                        // Setting a password: first entry, then confirmation
                        ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).resetButton.setVisibility(View.INVISIBLE);
                        ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice.setTextColor(Color.WHITE);
                        // An empty firstPassword marks the first entry; being static, its value is
                        // shared by every instance of the activity. The reset button is hidden and
                        // the notice color set back to white before either step.
                        if (ChangePasswordActivity.firstPassword.isEmpty()) {
                            // The first entry is kept and the input cleared so the same digits can
                            // be typed again for confirmation.
                            ChangePasswordActivity.firstPassword = ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().toString();
                            ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).setText("");
                            ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice.setVisibility(View.VISIBLE);
                            ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice.setText(changePasswordActivity.getResources().getString(R.string.re_enter_password));
                            return;
                        } else if (ChangePasswordActivity.firstPassword.equals(((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().toString())) {
                            // Stores the confirmed entry under CAL_PASSWORD, the key the
                            // calculator path compares the input against.
                            PrefsManager.getInstance().put(ChangePasswordActivity.firstPassword, "CAL_PASSWORD");
                            Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.change_password_success), Toast.LENGTH_SHORT).show();
                            String returnTo = changePasswordActivity.returnTo;
                            // Only a returnTo of exactly "Y" opens MainActivity before finishing;
                            // null, empty or any other value just finishes.
                            if (returnTo != null && !returnTo.isEmpty() && changePasswordActivity.returnTo.equals("Y")) {
                                Log.d("ChangePasswordActivity", "goActivityMain..");
                                changePasswordActivity.startActivity(new Intent(changePasswordActivity, (Class<?>) MainActivity.class));
                                changePasswordActivity.finish();
                                return;
                            }
                            changePasswordActivity.finish();
                            return;
                        } else {
                            ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).resetButton.setVisibility(View.VISIBLE);
                            ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice.setVisibility(View.VISIBLE);
                            ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice.setText(changePasswordActivity.getResources().getString(R.string.password_do_not_match));
                            ((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice.setTextColor(Color.RED);
                            ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).setText("");
                            // The red notice shakes for 700 ms; firstPassword is left unchanged,
                            // so the next entry is again compared with the same first entry.
                            YoYo.with(Techniques.Shake).duration(700L).playOn(((SetPasswordBinding) changePasswordActivity.binding.otpLockBinding).textNotice);
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 11:
                // Toggle the sign of the input
                if (((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().length() != 0) {
                    SetPasswordBinding otpLockBinding = (SetPasswordBinding) changePasswordActivity.binding.otpLockBinding;
                    // While a password is being set, an input of four or more characters blocks
                    // this key and shows the only_4_digit toast instead.
                    if (otpLockBinding.rootView.getVisibility() == View.VISIBLE && ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).length() >= 4) {
                        Log.d("ChangePasswordActivity", "Please set password first!");
                        // Cancels the previous toast so repeated presses replace it rather than
                        // queue behind it; the duration 0 equals Toast.LENGTH_SHORT.
                        Toast toast = changePasswordActivity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        changePasswordActivity.toast = Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.only_4_digit), 0);
                        changePasswordActivity.toast.show();
                        return;
                    }
                    changePasswordActivity.expression = ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).getText().toString();
                    String input = changePasswordActivity.expression;
                    if (input != null && !input.isEmpty()) {
                        // Adds a leading minus when absent and strips it when present: "12"
                        // becomes "-12", and "-12" becomes "12" again.
                        if (changePasswordActivity.expression.charAt(0) != '-') {
                            ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).setText("-" + changePasswordActivity.expression);
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < changePasswordActivity.expression.length(); i++) {
                            sb.append(changePasswordActivity.expression.charAt(i));
                        }
                        ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).setText(sb.toString());
                        return;
                    }
                    return;
                }
                return;
            case 12: {
                SetPasswordBinding otpLockBinding = (SetPasswordBinding) changePasswordActivity.binding.otpLockBinding;
                // Same four-character guard as the sign key; otherwise "%" is appended only while
                // hasDigits is set, and equals later rewrites it as /100.
                if (otpLockBinding.rootView.getVisibility() == View.VISIBLE && ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).length() >= 4) {
                    Log.d("ChangePasswordActivity", "Please set password first!");
                    Toast toast = changePasswordActivity.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    changePasswordActivity.toast = Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.only_4_digit), 0);
                    changePasswordActivity.toast.show();
                    return;
                } else if (changePasswordActivity.hasDigits) {
                    changePasswordActivity.appendInput("%");
                    return;
                } else {
                    return;
                }
            }
            case 13: {
                SetPasswordBinding otpLockBinding = (SetPasswordBinding) changePasswordActivity.binding.otpLockBinding;
                if (otpLockBinding.rootView.getVisibility() == View.VISIBLE && ((TextView) ((DisplayViews) changePasswordActivity.binding.displayViews).inputView).length() >= 4) {
                    Log.d("ChangePasswordActivity", "Please set password first!");
                    Toast toast = changePasswordActivity.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    changePasswordActivity.toast = Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.only_4_digit), 0);
                    changePasswordActivity.toast.show();
                    return;
                } else if (changePasswordActivity.hasDigits) {
                    // Appends the ÷ display symbol, which the equals key replaces with / before
                    // evaluation.
                    changePasswordActivity.appendInput("÷");
                    return;
                } else {
                    return;
                }
            }
            case 14: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("7");
                return;
            }
            case 15: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("8");
                return;
            }
            case 16: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("9");
                return;
            }
            case 17:
                if (changePasswordActivity.hasDigits) {
                    // Appends a lowercase x as the multiply sign; the equals key replaces every x
                    // with *.
                    changePasswordActivity.appendInput("x");
                    return;
                }
                return;
            case 18: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("4");
                return;
            }
            default: {
                String password = ChangePasswordActivity.firstPassword;
                changePasswordActivity.appendInput("5");
                return;
            }
        }
    }
}
