/*
 * Mirrors the keypad input into the OTP view after each edit. While the set-password panel is
 * showing, it pulses the equals button once exactly four characters are entered and stops the
 * pulse at any other length.
 */
package com.calculator.hidevideo.hidephoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;

public final class HomePasswordTextWatcher implements TextWatcher {
    public final HomeActivity activity;

    public HomePasswordTextWatcher(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every edit. otpView is updated first, so it follows the input even when the
        // panel is hidden.
        HomeActivity homeActivity = this.activity;
        app.ui.binding.LockLayoutBinding binding = homeActivity.binding;
        ((SetPasswordBinding) binding.f).otpView.setText(((ValuesBinding) binding.g).inputText.getText().toString());
        SetPasswordBinding passwordBinding = (SetPasswordBinding) homeActivity.binding.f;
        if (passwordBinding.rootView.getVisibility() == View.VISIBLE) {
            // A full four-digit entry makes the equals button pulse
            if (((ValuesBinding) homeActivity.binding.g).inputText.getText().toString().length() == 4) {
                // repeat(-1) loops the fade with no end, so the returned handle is kept in
                // yoYoAnimation for a later edit to stop.
                homeActivity.yoYoAnimation = YoYo.with(Techniques.FadeIn).duration(800L).repeat(-1).playOn(((HomeButtonsBinding) homeActivity.binding.d).buttonEqual);
                return;
            }
            // Any length other than four, such as after deleting the fourth digit, stops the loop.
            // A null handle means no loop was ever stored.
            YoYo.YoYoString yoYoString = homeActivity.yoYoAnimation;
            if (yoYoString != null) {
                yoYoString.stop();
            }
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
