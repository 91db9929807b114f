package com.calculator.hidevideo.hidephoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import display.ValuesBinding;
import app.ui.binding.SetPasswordBinding;

public final class PasswordTextWatcher2 implements TextWatcher {
  public final androidx.appcompat.widget.z_2 inputHolder;

  public PasswordTextWatcher2(androidx.appcompat.widget.z_2 inputHolder) {
    this.inputHolder = inputHolder;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    androidx.appcompat.widget.z_2 input = this.inputHolder;
    ((SetPasswordBinding) input.f).otpView.setText(((TextView) ((ValuesBinding) input.g).inputView).getText().toString());
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }
}
