/*
 * Copies the calculator input into the set-password panel's OTP view after every edit, so the
 * panel displays whatever is typed; the one LockLayoutBinding gives access to both views.
 */
package com.calculator.hidevideo.hidephoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import display.ValuesBinding;
import app.ui.binding.SetPasswordBinding;

public final class LockPasswordTextWatcher implements TextWatcher {
  /**
   * Binding whose g part holds the input view and whose f part holds the OTP view.
   */
  public final app.ui.binding.LockLayoutBinding inputHolder;

  public LockPasswordTextWatcher(app.ui.binding.LockLayoutBinding inputHolder) {
    this.inputHolder = inputHolder;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    app.ui.binding.LockLayoutBinding input = this.inputHolder;
    ((SetPasswordBinding) input.f).otpView.setText(((ValuesBinding) input.g).inputView.getText().toString());
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }
}
