/*
 * Click listener that dismisses the dialog passed to its constructor; the mode is stored, but the
 * case-0 and default branches do the same thing, so any mode dismisses.
 */
package app.viewer;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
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
