/*
 * Turns each key press on the fake-password calculator screen into an edit of the display input or
 * an action, with the branch chosen by the key code fixed at construction. Digit keys call
 * activity.appendInput directly, while operator and decimal keys do so only while
 * activity.lastWasOperand is true. The '=' key has two modes. While the set-password panel is
 * visible, it runs an enter-then-confirm flow that stores a new fake password and creates its
 * folders. Otherwise it compares the input with the stored real password and, on a mismatch,
 * evaluates the input as arithmetic with Rhino. The static
 * CreateFakePasswordActivity.passwordInput carries the first entry from one '=' press to the next.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

import app.ui.binding.SetPasswordBinding;
import app.binding.parts.DisplayViews;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import prefs.PrefsManager;

// Listener for calculator keys
public final class CalculatorKeyListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The digit codes are not in numeric order (1 types "6", 3 types
     * "1", 18 types "4", any unlisted code types "5"), so a button's code, not its place, decides
     * what it types.
     */
    public final int keyCode; // Key code representing the button clicked
    /**
     * Supplies the binding views, currentInput, lastWasOperand and mainKey that the branches read
     * and write.
     */
    public final CreateFakePasswordActivity activity; // Activity instance

    // Constructor to initialize KeyListener with keyCode and activity reference
    public CalculatorKeyListener(CreateFakePasswordActivity activity, int keyCode) {
        this.keyCode = keyCode;
        this.activity = activity;
    }

    // Handle button click events
    @Override
    public final void onClick(View v) {
        switch (keyCode) {
            // Clears both the typed expression and any earlier result line together, so no stale
            // result is left under an empty input.
            case 0: // C (clear)
                if (((TextView) ((DisplayViews) activity.binding.displayViews).input).getText() != "") {
                    ((TextView) ((DisplayViews) activity.binding.displayViews).input).setText("");
                    ((TextView) ((DisplayViews) activity.binding.displayViews).result).setText("");
                }
                return;
            case 1: // Numeric keys
                activity.appendInput("6");
                return;
            case 2: // Subtraction sign
                // Operator and decimal keys append only while activity.lastWasOperand is true.
                // This listener never clears that flag; it only sets it in the delete branch.
                if (activity.lastWasOperand) {
                    activity.appendInput("-");
                }
                return;
            case 3:
                activity.appendInput("1");
                return;
            case 4:
                activity.appendInput("2");
                return;
            case 5:
                activity.appendInput("3");
                return;
            case 6: // Addition sign
                if (activity.lastWasOperand) {
                    activity.appendInput("+");
                }
                return;
            case 7: // Delete last character
                if (((TextView) ((DisplayViews) activity.binding.displayViews).input).getText() != "") {
                    // After a delete the flag is set to true, so an operator key is accepted next
                    // whatever character is now last.
                    activity.lastWasOperand = true;
                    activity.currentInput = ((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().toString();
                    // The loop copies all but the last character, e.g. "12+3" becomes "12+". For a
                    // one-character input it runs zero times and the input becomes empty.
                    StringBuilder sb = new StringBuilder();
                    // Remove the last character
                    for (int i = 0; i < activity.currentInput.length() - 1; i++) {
                        sb.append(activity.currentInput.charAt(i));
                    }
                    ((TextView) ((DisplayViews) activity.binding.displayViews).input).setText(sb.toString());
                }
                return;
            case 8:
                activity.appendInput("0");
                return;
            case 9: // Decimal point
                if (activity.lastWasOperand) {
                    activity.appendInput(".");
                }
                return;
            case 10: // =
                // '=' does nothing on an empty input; everything below needs at least one
                // character.
                if (((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().length() != 0) {
                    // Check if password setting mode is active
                    int passwordSetting = ((SetPasswordBinding) activity.binding.setPassword).mode;
                    // The visibility of the set-password panel, not its mode value, decides
                    // between password setup and normal calculator use.
                    if (((SetPasswordBinding) activity.binding.setPassword).rootView.getVisibility() == View.VISIBLE) {
                        // Password setting mode
                        ((SetPasswordBinding) activity.binding.setPassword).resetButton.setVisibility(View.INVISIBLE);
                        ((SetPasswordBinding) activity.binding.setPassword).textNotice.setTextColor(Color.WHITE);
                        // An empty passwordInput marks the first entry: it is saved, the display
                        // is cleared, and a re-enter notice is shown, so the next '=' compares
                        // against it.
                        if (CreateFakePasswordActivity.passwordInput.isEmpty()) {
                            // Save entered password for confirmation
                            CreateFakePasswordActivity.passwordInput = ((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().toString();
                            ((TextView) ((DisplayViews) activity.binding.displayViews).input).setText("");
                            ((SetPasswordBinding) activity.binding.setPassword).textNotice.setVisibility(View.VISIBLE);
                            ((SetPasswordBinding) activity.binding.setPassword).textNotice.setText(activity.getResources().getString(R.string.re_enter_password));
                        } else {
                            // Verify if re-entered password matches the original
                            if (!CreateFakePasswordActivity.passwordInput.equals(((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().toString())) {
                                // Display notice if passwords don't match
                                ((SetPasswordBinding) activity.binding.setPassword).resetButton.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) activity.binding.setPassword).textNotice.setVisibility(View.VISIBLE);
                                ((SetPasswordBinding) activity.binding.setPassword).textNotice.setText(activity.getResources().getString(R.string.password_do_not_match));
                                ((SetPasswordBinding) activity.binding.setPassword).textNotice.setTextColor(Color.RED);
                                ((TextView) ((DisplayViews) activity.binding.displayViews).input).setText("");
                                // On a mismatch the notice turns red and shakes for 700 ms, and
                                // the reset button appears. passwordInput keeps the first entry,
                                // so a further '=' still compares against it.
                                YoYo.with(Techniques.Shake).duration(700).playOn(((SetPasswordBinding) activity.binding.setPassword).textNotice);
                            } else {
                                // On a match, the existing fake passwords are read from
                                // CAL_FAKE_PASS as a JSON string list. When the key is absent the
                                // default is the JSON of an empty list, "[]".
                                final PrefsManager prefs = PrefsManager.getInstance();

                                final Gson gson = new Gson();
                                ArrayList<String> foos = new ArrayList<>();
                                String defaultJson = gson.toJson(foos);
                                String json = ((SharedPreferences) prefs.preferences).getString("CAL_FAKE_PASS", defaultJson);

                                // The list is checked, extended and saved only inside this block;
                                // the success toast and navigation below run whether or not it
                                // executes.
                                boolean exist = (json != null);
                                if (exist) {
                                    java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                                    }.getType();
                                    // Gson can return null (for example for an empty JSON string),
                                    // so the result is replaced with an empty list before use.
                                    ArrayList<String> results = gson.fromJson(json, type);
                                    if (results == null) results = new ArrayList<>();
                                    // A duplicate fake password shows a toast and returns, leaving
                                    // the screen open with passwordInput still set.
                                    if (results.contains(CreateFakePasswordActivity.passwordInput)) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.exist), Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // The new entry is refused if it equals a fixed literal or the
                                    // real CAL_PASSWORD. This keeps the path from storing a fake
                                    // code that matches the real unlock code.
                                    String realPass = (String) PrefsManager.getInstance()
                                            .getObject(null, "CAL_PASSWORD", String.class);
                                    boolean invalid = (CreateFakePasswordActivity.passwordInput.equals("11223344") || CreateFakePasswordActivity.passwordInput.equals(realPass));
                                    if (invalid) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.password_invalid), Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // The entry is added to the in-memory list first and persisted
                                    // only after its folders are created.
                                    results.add(CreateFakePasswordActivity.passwordInput);

                                    // Creates the per-password folder before its subfolders. For
                                    // passwordInput "4321" this gives .CalData/4321 with .PData,
                                    // .VData and .FData inside.
                                    FileUtils.createExternalDirectory(".CalData/" + CreateFakePasswordActivity.passwordInput, "CreateFakePasswordActivity");
                                    FileUtils.createExternalDirectory(".CalData/" + CreateFakePasswordActivity.passwordInput + "/.PData", "CreateFakePasswordActivity");
                                    FileUtils.createExternalDirectory(".CalData/" + CreateFakePasswordActivity.passwordInput + "/.VData", "CreateFakePasswordActivity");
                                    FileUtils.createExternalDirectory(".CalData/" + CreateFakePasswordActivity.passwordInput + "/.FData", "CreateFakePasswordActivity");

                                    // The whole list is re-serialized and replaced, e.g.
                                    // ["1111","4321"]; apply() writes in the background without
                                    // blocking the click.
                                    SharedPreferences.Editor editor = ((SharedPreferences) PrefsManager.getInstance().preferences).edit();
                                    editor.putString("CAL_FAKE_PASS", gson.toJson(results));
                                    editor.apply();
                                }

                                Toast.makeText(activity, activity.getResources().getString(R.string.create_fake_password_success), Toast.LENGTH_SHORT).show();

                                // Check if the mainKey is "Y" and navigate accordingly
                                if (activity.mainKey != null && !activity.mainKey.isEmpty() && activity.mainKey.equals("Y")) {
                                    Log.d("CreateFakePasswordActivity", "goActivityMain..");
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    activity.finish();
                                }
                            }
                        }
                    } else {
                        // Check password
                        String savedPassword = (String) PrefsManager.getInstance()
                                .getObject(null, "CAL_PASSWORD", String.class);
                        // Outside setup, an input equal to the stored real password unlocks the
                        // app; any other input is treated as arithmetic.
                        if (!savedPassword.equals(((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().toString())) {
                            // Not the password: evaluate the input as an expression
                            activity.currentInput = ((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().toString().replace("%", "/100").replace("÷", "/").replace("x", "*");
                            Context rhino = Context.enter();
                            // Level -1 runs Rhino in interpreted mode instead of generating JVM
                            // bytecode, which Android cannot load at run time.
                            rhino.setOptimizationLevel(-1);
                            String finalResult = "";
                            try {
                                // initSafeStandardObjects builds a scope with the standard
                                // JavaScript objects but without Java package access.
                                Scriptable scriptable = rhino.initSafeStandardObjects();
                                finalResult = rhino.evaluateString(scriptable, activity.currentInput, "javascript", 1, null).toString();
                            } catch (Exception e) {
                                // On a script error the message is shown as a toast, and the
                                // result line is set to the empty finalResult.
                                Toast.makeText(activity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                            } finally {
                                // Context.exit pairs with Context.enter on every path, releasing
                                // the context bound to this thread even after a failure.
                                Context.exit();
                            }
                            ((TextView) ((DisplayViews) activity.binding.displayViews).result).setText(finalResult);
                        } else {
                            String email = (String) PrefsManager.getInstance()
                                    .getObject(null, "CAL_EMAIL", String.class);
                            // With no CAL_EMAIL stored, unlocking goes to email setup first;
                            // otherwise it goes to MainActivity. Both paths finish this screen.
                            if (email == null) {
                                Log.d("CreateFakePasswordActivity", "goActivityEmailSetup..");
                                Intent intent = new Intent(activity, EmailSetupActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                Log.d("CreateFakePasswordActivity", "goActivityMain..");
                                Intent intent = new Intent(activity, MainActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                    }
                }
                return;
            case 11:
                if (((TextView) ((DisplayViews) activity.binding.displayViews).input).getText() != "") {
                    int passwordSetting = ((SetPasswordBinding) activity.binding.setPassword).mode;
                    // During password setup, an input that already has four or more characters
                    // blocks the sign toggle with a toast.
                    if (((SetPasswordBinding) activity.binding.setPassword).rootView.getVisibility() == View.VISIBLE &&
                            ((TextView) ((DisplayViews) activity.binding.displayViews).input).length() >= 4) {
                        Log.d("CreateFakePasswordActivity", "Please set password first!");
                        Toast.makeText(activity, activity.getResources()
                                .getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.currentInput = ((TextView) ((DisplayViews) activity.binding.displayViews).input).getText().toString();
                        if (activity.currentInput != null && !activity.currentInput.isEmpty()) {
                            // Toggles a leading minus, e.g. "12" becomes "-12" and "-12" becomes
                            // "12" by copying every character after the first.
                            if (activity.currentInput.charAt(0) != '-') {
                                ((TextView) ((DisplayViews) activity.binding.displayViews).input).setText("-" + activity.currentInput);
                            } else {
                                StringBuilder sb = new StringBuilder();
                                for (int i = 1; i < activity.currentInput.length(); ++i) {
                                    sb.append(activity.currentInput.charAt(i));
                                }
                                ((TextView) ((DisplayViews) activity.binding.displayViews).input).setText(sb.toString());
                            }
                        }
                    }
                }
                return;
            case 12: // Percentage symbol
                int passwordSetting12 = ((SetPasswordBinding) activity.binding.setPassword).mode;
                // The same four-character setup limit blocks the percent key, before the
                // lastWasOperand check.
                if (((SetPasswordBinding) activity.binding.setPassword).rootView.getVisibility() == View.VISIBLE &&
                        ((TextView) ((DisplayViews) activity.binding.displayViews).input).length() >= 4) {
                    Log.d("CreateFakePasswordActivity", "Please set password first!");
                    Toast.makeText(activity, activity.getResources()
                            .getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                } else {
                    if (activity.lastWasOperand) {
                        activity.appendInput("%");
                    }
                }
                return;
            case 13: // Division sign
                int passwordSetting13 = ((SetPasswordBinding) activity.binding.setPassword).mode;
                // The same four-character setup limit blocks the division key.
                if (((SetPasswordBinding) activity.binding.setPassword).rootView.getVisibility() == View.VISIBLE &&
                        ((TextView) ((DisplayViews) activity.binding.displayViews).input).length() >= 4) {
                    Log.d("CreateFakePasswordActivity", "Please set password first!");
                    Toast.makeText(activity, activity.getResources()
                            .getString(R.string.only_4_digit), Toast.LENGTH_SHORT).show();
                } else {
                    if (activity.lastWasOperand) {
                        activity.appendInput("÷");
                    }
                }
                return;
            case 14: // Numeric keys
                activity.appendInput("7");
                return;
            case 15:
                activity.appendInput("8");
                return;
            case 16:
                activity.appendInput("9");
                return;
            case 17: // Multiplication sign
                if (activity.lastWasOperand) {
                    activity.appendInput("x");
                }
                return;
            case 18:
                activity.appendInput("4");
                return;
            default:
                // Any code not listed above types "5".
                activity.appendInput("5");
                return;
        }
    }
}
