package com.calculator.hidevideo.hidephoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ui.binding.SetPasswordBinding;
import app.binding.parts.DisplayViews;

/**
 * A custom TextWatcher that mirrors the calculator input into the OTP view of the set-password panel.
 */
public final class CreateFakePasswordTextWatcher implements TextWatcher {
    /**
     * The watcher reads the display input through this activity, not from the Editable it
     * receives.
     */
    public final CreateFakePasswordActivity activity;


    /**
     * Constructor to initialize the TextWatcher with the required CreateFakePasswordActivity instance.
     *
     * @param activity The CreateFakePasswordActivity instance.
     */
    public CreateFakePasswordTextWatcher(CreateFakePasswordActivity activity) {
        // binding must already be set on the activity before the first text change, because
        // afterTextChanged dereferences it.
        this.activity = activity;
    }

    /**
     * This method is invoked before the text in the EditText field changes.
     * This implementation leaves it empty as we don't need to perform any action here.
     *
     * @param s     The CharSequence before the change.
     * @param start The starting position of the change.
     * @param count The number of characters being replaced by the change.
     * @param after The number of characters that will be added.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This method is invoked when the text in the EditText field changes.
     * This implementation leaves it empty.
     *
     * @param s      The CharSequence after the change.
     * @param start  The starting position of the change.
     * @param before The number of characters being replaced by the change.
     * @param count  The number of characters that were added.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This method is invoked after the text in the EditText field has changed.
     * It updates the OTP view text with the current text from the calculator input.
     *
     * @param s The Editable representing the text after the change.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Copies the whole current input each time, not just the change, so the OTP view always
        // matches the display. An empty input clears it.
        activity.binding.setPassword.otpView.setText(activity.binding.displayViews.input.getText().toString());
    }
}
