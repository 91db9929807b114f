package com.calculator.hidevideo.hidephoto;

import android.app.Dialog;
import android.view.View;

/**
 * A class to handle the dismissal of a dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The action is kept only for the switch below. It does not change the result.
     */
    public final int action;

    /**
     * Constructor for DialogDismissListener.
     * @param dialog The dialog to be dismissed.
     * @param action The action identifier.
     */
    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog for every action identifier.
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Every branch, including the default, dismisses the dialog. Callers can pass any action
        // value.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;

            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
