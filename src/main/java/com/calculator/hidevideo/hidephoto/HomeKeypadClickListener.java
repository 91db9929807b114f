/*
 * Runs a calculator keypad that also works as a PIN lock. The buttonId fixed at construction picks
 * one branch of onClick. Digit and operator keys pass a symbol to the activity's onKeyInput.
 * Clear, backspace and sign keys edit the input text directly. The equals key either runs the
 * set-password flow or tries the input as recovery code, stored password, decoy password and
 * finally arithmetic evaluated by Rhino. All state is shared through the activity:
 * pendingOperator, passwordReset, displayText, photoCount, and the static
 * HomeActivity.pendingText, which holds the first password entry until it is confirmed.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;

import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;
import org.mozilla.javascript.Context;
import prefs.PrefsManager;

public final class HomeKeypadClickListener implements View.OnClickListener {
    /**
     * Picks the key this listener acts for. Ids 0 to 18 have their own cases, and any other id
     * types the digit 5.
     */
    public final int buttonId;
    /**
     * Activity whose bindings and fields every branch reads and writes; the listener keeps no
     * state of its own between clicks.
     */
    public final HomeActivity activity;

    public HomeKeypadClickListener(HomeActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int buttonId = this.buttonId;
        String result = "";
        HomeActivity homeActivity = this.activity;
        switch (buttonId) {
            // Clear key: resets passwordReset and empties both the input and the result text.
            case 0:
                homeActivity.passwordReset = false;
                if (((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText() != "") {
                    ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("");
                    ((TextView) ((ValuesBinding) homeActivity.binding.g).resultText).setText("");
                    return;
                }
                return;
            // Digit keys forward one character each to onKeyInput. The mapping is 3→1, 4→2, 5→3,
            // 18→4, default→5, 1→6, 14→7, 15→8, 16→9 and 8→0.
            case 1: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("6");
                return;
            }
            // Minus, like plus, dot and multiply, is forwarded only while pendingOperator is set;
            // otherwise the press does nothing.
            case 2:
                if (homeActivity.pendingOperator) {
                    homeActivity.onKeyInput("-");
                    return;
                }
                return;
            case 3: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("1");
                return;
            }
            case 4: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("2");
                return;
            }
            case 5: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("3");
                return;
            }
            case 6:
                if (homeActivity.pendingOperator) {
                    homeActivity.onKeyInput("+");
                    return;
                }
                return;
            // Backspace sets pendingOperator so an operator may follow, then copies the input into
            // displayText and rebuilds it without its last character, e.g. "12+3" becomes "12+".
            // An empty text skips the loop, so the input stays empty.
            case 7: {
                homeActivity.passwordReset = false;
                if (((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText() != "") {
                    homeActivity.pendingOperator = true;
                    homeActivity.displayText = ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString();
                    StringBuilder builder = new StringBuilder();
                    String current = homeActivity.displayText;
                    if (current != null && !current.isEmpty()) {
                        for (int i = 0; i < homeActivity.displayText.length() - 1; i++) {
                            builder.append(homeActivity.displayText.charAt(i));
                        }
                    }
                    ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText(builder.toString());
                    return;
                }
                return;
            }
            case 8: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("0");
                return;
            }
            case 9:
                if (homeActivity.pendingOperator) {
                    homeActivity.onKeyInput(".");
                    return;
                }
                return;
            // Equals key; empty input does nothing. With the set-password panel visible it sets up
            // or checks the password. Otherwise the input is tried in a fixed order: recovery
            // code, stored password, decoy password, then arithmetic.
            case 10: {
                if (((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).length() != 0) {
                    SetPasswordBinding passwordBinding = (SetPasswordBinding) homeActivity.binding.f;
                    if (passwordBinding.rootView.getVisibility() == View.VISIBLE) {
                        ((SetPasswordBinding) homeActivity.binding.f).resetButton.setVisibility(View.INVISIBLE);
                        ((SetPasswordBinding) homeActivity.binding.f).textNotice.setTextColor(Color.WHITE);
                        // No saved CAL_PASSWORD means first-time setup. The first entry is parked
                        // in the static pendingText, and the second entry must match it.
                        String savedPassword = (String) PrefsManager.getInstance().get(null, "CAL_PASSWORD", String.class);
                        if (savedPassword == null) {
                            // Second entry: a match saves it as CAL_PASSWORD and goes to goMain
                            // when SKIP_EMAIL is "1", otherwise to email setup. A mismatch shows
                            // the red notice, clears the input and shakes the notice, but keeps
                            // pendingText, so the next try is compared with the same first entry.
                            if (!HomeActivity.pendingText.isEmpty()) {
                                if (HomeActivity.pendingText.equals(((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString())) {
                                    PrefsManager.getInstance().put(HomeActivity.pendingText, "CAL_PASSWORD");
                                    String skipEmail = (String) PrefsManager.getInstance().get(null, "SKIP_EMAIL", String.class);
                                    if (skipEmail != null && skipEmail.equals("1")) {
                                        homeActivity.goMain();
                                        return;
                                    } else {
                                        homeActivity.goEmailSetup();
                                        return;
                                    }
                                }
                                ((SetPasswordBinding) homeActivity.binding.f).resetButton.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) homeActivity.binding.f).textNotice.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) homeActivity.binding.f).textNotice.setText(homeActivity.getResources().getString(R.string.password_do_not_match));
                                ((SetPasswordBinding) homeActivity.binding.f).textNotice.setTextColor(Color.RED);
                                ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("");
                                YoYo.with(Techniques.Shake).duration(700L).playOn(((SetPasswordBinding) homeActivity.binding.f).textNotice);
                                return;
                            }
                            // First entry: stores it for confirmation, clears the input and shows
                            // the re-enter prompt.
                            HomeActivity.pendingText = ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString();
                            ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("");
                            ((SetPasswordBinding) homeActivity.binding.f).textNotice.setVisibility(View.VISIBLE);
                            ((SetPasswordBinding) homeActivity.binding.f).textNotice.setText(homeActivity.getResources().getString(R.string.re_enter_password));
                            return;
                        }
                        // A password already exists. A match caches it in
                        // MyApplication.cachedValue and goes to email setup only when no CAL_EMAIL
                        // is saved and SKIP_EMAIL is not "1". A mismatch falls through to show the
                        // reset button and the mismatch notice, leaving the input as typed.
                        if (savedPassword.equals(((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString())) {
                            MyApplication.cachedValue = savedPassword;
                            String savedEmail = (String) PrefsManager.getInstance().get(null, "CAL_EMAIL", String.class);
                            if (savedEmail == null) {
                                String skipEmail = (String) PrefsManager.getInstance().get(null, "SKIP_EMAIL", String.class);
                                if (skipEmail != null && skipEmail.equals("1")) {
                                    homeActivity.goMain();
                                    return;
                                } else {
                                    homeActivity.goEmailSetup();
                                    return;
                                }
                            } else {
                                homeActivity.goMain();
                                return;
                            }
                        }
                        ((SetPasswordBinding) homeActivity.binding.f).resetButton.setVisibility(View.VISIBLE);
                        ((SetPasswordBinding) homeActivity.binding.f).textNotice.setVisibility(View.VISIBLE);
                        ((SetPasswordBinding) homeActivity.binding.f).textNotice.setText(homeActivity.getResources().getString(R.string.password_do_not_match));
                        return;
                    }
                    // Entering the recovery code opens the password recovery flow
                    if ("11223344".equals(((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString())) {
                        Log.d("HomeActivity", "goActivityForgetPassword..");
                        String skipEmail = (String) PrefsManager.getInstance().get(null, "SKIP_EMAIL", String.class);
                        if (skipEmail != null && skipEmail.equals("1")) {
                            app.ui.ScreenHelper.showPasswordPopup(homeActivity);
                        } else {
                            homeActivity.startActivity(new Intent(homeActivity, ForgetPasswordActivity.class));
                            homeActivity.finish();
                        }
                        ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("");
                        return;
                    }
                    // Outside setup, the input is compared with CAL_PASSWORD read straight from
                    // prefs; this path expects a password to have been saved already.
                    String storedPassword = (String) PrefsManager.getInstance().get(null, "CAL_PASSWORD", String.class);
                    if (storedPassword.equals(((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString())) {
                        String storedEmail = (String) PrefsManager.getInstance().get(null, "CAL_EMAIL", String.class);
                        MyApplication.cachedValue = storedPassword;
                        // Email setup is offered only when no email is saved, lockMode is not
                        // "LOCK" and SKIP_EMAIL is not "1"; every other case ends in goMain.
                        if (storedEmail == null) {
                            String lockState = homeActivity.lockMode;
                            if (lockState == null || !lockState.equals("LOCK")) {
                                String skipEmail = (String) PrefsManager.getInstance().get(null, "SKIP_EMAIL", String.class);
                                if (skipEmail != null && skipEmail.equals("1")) {
                                    homeActivity.goMain();
                                    return;
                                } else {
                                    homeActivity.goEmailSetup();
                                    return;
                                }
                            }
                        }
                        homeActivity.goMain();
                        return;
                    }
                    // Input accepted by FileUtils.isFakePassword is cached like the real password,
                    // then MainFakePasswordActivity is opened and this screen finishes.
                    if (FileUtils.isFakePassword(((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString())) {
                        MyApplication.cachedValue = ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString();
                        Log.d("HomeActivity", "goActivityMainFakePassword..");
                        homeActivity.startActivity(new Intent(homeActivity, MainFakePasswordActivity.class));
                        homeActivity.finish();
                        return;
                    }
                    // Any other input is treated as a sum. The displayed symbols are rewritten
                    // into JavaScript operators in this order: % first, then ÷, then x. For
                    // example "50%x2" → "50/100x2" → "50/100*2", which evaluates to one.
                    String expression = ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString();
                    homeActivity.displayText = expression;
                    String withPercent = expression.replace("%", "/100");
                    homeActivity.displayText = withPercent;
                    String withDivision = withPercent.replace("÷", "/");
                    homeActivity.displayText = withDivision;
                    String withMultiplication = withDivision.replace("x", "*");
                    homeActivity.displayText = withMultiplication;
                    // Context.enter must be balanced by Context.exit, which sits in finally so the
                    // thread's context is released even when the script throws. Optimization level
                    // -1 runs Rhino's interpreter instead of generating bytecode.
                    // initSafeStandardObjects builds a scope without access to Java classes.
                    Context jsContext = Context.enter();
                    jsContext.setOptimizationLevel(-1);
                    try {
                        result = jsContext.evaluateString(jsContext.initSafeStandardObjects(), withMultiplication, "javascript", 1, null).toString();
                    } catch (Exception e) {
                        // Input such as "5+" throws, and its message is shown as a toast. result
                        // keeps its empty default, so the result text is cleared.
                        Toast.makeText(homeActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    } finally {
                        Context.exit();
                    }
                    ((TextView) ((ValuesBinding) homeActivity.binding.g).resultText).setText(result);
                    // Reaching evaluation counts as a wrong unlock attempt: passwordReset is set
                    // and photoCount grows by one.
                    homeActivity.passwordReset = true;
                    homeActivity.photoCount++;
                    Log.d("HomeActivity", "count wrong " + homeActivity.photoCount);
                    // Every third wrong entry flags an intruder capture when that option is on
                    if (homeActivity.photoCount % 3 == 0) {
                        // CAL_TAKEPHOTO reads as "0" when absent. With camera permission, the
                        // previous pic.jpg in hiddenCamDir is deleted before the new capture, the
                        // counter resets to 0 and CAL_INTRUDER becomes "1". Without permission the
                        // counter keeps growing, so the next check comes at 6, 9 and so on.
                        String takePhoto = (String) PrefsManager.getInstance().get("0", "CAL_TAKEPHOTO", String.class);
                        if (takePhoto.equals("1")) {
                            Log.d("HomeActivity", "count wrong ON");
                            if (androidx.core.content.ContextCompat.checkSelfPermission(homeActivity, homeActivity.cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                                new File(homeActivity.hiddenCamDir, "pic.jpg").delete();
                                IntruderSelfieActivity.captureImage(homeActivity.hiddenCamDir);
                                Log.d("HomeActivity", "captureImage");
                                homeActivity.photoCount = 0;
                                PrefsManager.getInstance().put("1", "CAL_INTRUDER");
                            }
                        } else {
                            Log.d("HomeActivity", "count wrong OFF");
                        }
                    }
                    return;
                }
                return;
            }
            // Sign key. In set-password mode with four or more characters it only shows the
            // four-digit toast, cancelling any earlier toast so they don't queue up. Otherwise it
            // adds or strips a leading minus, e.g. "12" ↔ "-12".
            case 11: {
                homeActivity.passwordReset = false;
                if (((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText() != "") {
                    SetPasswordBinding passwordBinding = (SetPasswordBinding) homeActivity.binding.f;
                    if (passwordBinding.rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).length() >= 4) {
                        Log.d("HomeActivity", "Please set password first!");
                        Toast previousToast = homeActivity.toast;
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                        homeActivity.toast = Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.only_4_digit), 0);
                        homeActivity.toast.show();
                        return;
                    }
                    String text = ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).getText().toString();
                    homeActivity.displayText = text;
                    if (text != null && !text.isEmpty()) {
                        if (homeActivity.displayText.charAt(0) != '-') {
                            ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText("-" + homeActivity.displayText);
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        for (int i = 1; i < homeActivity.displayText.length(); i++) {
                            builder.append(homeActivity.displayText.charAt(i));
                        }
                        ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).setText(builder.toString());
                        return;
                    }
                    return;
                }
                return;
            }
            // Percent key: the same four-digit guard as the sign key, then "%" is forwarded only
            // while pendingOperator is set. The equals key later turns "%" into "/100".
            case 12: {
                SetPasswordBinding passwordBinding = (SetPasswordBinding) homeActivity.binding.f;
                if (passwordBinding.rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).length() >= 4) {
                    Log.d("HomeActivity", "Please set password first!");
                    Toast previousToast = homeActivity.toast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    homeActivity.toast = Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.only_4_digit), 0);
                    homeActivity.toast.show();
                    return;
                }
                if (homeActivity.pendingOperator) {
                    homeActivity.onKeyInput("%");
                    return;
                }
                return;
            }
            // Divide key: same guard, then forwards the ÷ symbol, which the equals key rewrites to
            // "/" before evaluation.
            case 13: {
                SetPasswordBinding passwordBinding = (SetPasswordBinding) homeActivity.binding.f;
                if (passwordBinding.rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) homeActivity.binding.g).inputText).length() >= 4) {
                    Log.d("HomeActivity", "Please set password first!");
                    Toast previousToast = homeActivity.toast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    homeActivity.toast = Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.only_4_digit), 0);
                    homeActivity.toast.show();
                    return;
                }
                if (homeActivity.pendingOperator) {
                    homeActivity.onKeyInput("÷");
                    return;
                }
                return;
            }
            case 14: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("7");
                return;
            }
            case 15: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("8");
                return;
            }
            case 16: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("9");
                return;
            }
            case 17:
                if (homeActivity.pendingOperator) {
                    homeActivity.onKeyInput("x");
                    return;
                }
                return;
            case 18: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("4");
                return;
            }
            default: {
                String pending = HomeActivity.pendingText;
                homeActivity.onKeyInput("5");
                return;
            }
        }
    }
}
