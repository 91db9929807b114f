/*
 * Keeps the set-password panel's OTP view in step with the calculator input and drives a pulse on
 * the equals button. Only afterTextChanged acts: it copies the text on every change and, while the
 * panel is visible, starts or stops the pulse by input length.
 */
package com.calculator.hidevideo.hidephoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.screens.ActivityChangePasswordBinding;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.binding.parts.DisplayViews;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;

public final class PasswordTextWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    public PasswordTextWatcher(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        ActivityChangePasswordBinding binding = changePasswordActivity.binding;
        // Mirrors the full input into otpView on every edit, whether or not the panel is visible.
        binding.otpLockBinding.otpView.setText(binding.displayViews.inputView.getText().toString());
        SetPasswordBinding otpLockBinding = changePasswordActivity.binding.otpLockBinding;
        if (otpLockBinding.rootView.getVisibility() == View.VISIBLE) {
            // Pulse the equals button once four digits are entered
            if (changePasswordActivity.binding.displayViews.inputView.getText().toString().length() == 4) {
                // repeat(-1) loops the fade-in indefinitely; the handle is kept in pulseAnimation
                // so a later edit can stop it.
                YoYo.YoYoString yoYoString = YoYo.with(Techniques.FadeIn).duration(800L).repeat(-1).playOn(changePasswordActivity.binding.keypadBinding.buttonEqual);
                changePasswordActivity.pulseAnimation = yoYoString;
                return;
            }
            // Any other length, such as a fifth digit or a backspace to three, stops the stored
            // pulse; a null handle means none was started.
            YoYo.YoYoString pulse = changePasswordActivity.pulseAnimation;
            if (pulse != null) {
                pulse.stop();
            }
        }
    }

    /**
     * This callback and onTextChanged are required by TextWatcher and do nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
