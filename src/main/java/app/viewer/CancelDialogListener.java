/*
 * Click listener that closes the dialog it was built with; the case-0 branch and the default
 * branch both call dismiss, so every mode value gives the same result.
 */
package app.viewer;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }

        }
    }
}
