package com.calculator.hidevideo.hidephoto;

import com.calculator.hidevideo.hidephoto.databinding.DialogRateAppBinding;

import dialogs.RateAppDialog;

/**
 * Receives the click on the rate dialog's button.
 */
public interface ButtonClickListener {
    /**
     * Gets both the binding and the dialog, so the handler can read the views and also close the
     * dialog.
     */
    void onButtonClick(DialogRateAppBinding binding, RateAppDialog dialog);
}
